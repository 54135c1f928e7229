/*
 * Decides whether today falls on or before a cutoff day read from the application object. It also
 * offers an inner helper that hex-encodes digests of a package's signing certificates.
 * isNotExpired formats the current time and parses both it and the stored value with the same
 * yyyy-MM-dd pattern, so both become local midnight and their difference is a whole number of
 * days. SignatureHasher is a non-static inner class, so creating one needs a DateChecker instance.
 * Its getSignatureHashes reads the signature array through PackageManager and hands each entry to
 * hashSignature, collecting one string per signature.
 */
package app.tuner.audio;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Log;

import com.telrevan.www.tuner_supermen.MyApplication;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class DateChecker {


    /***
     * 检查日期 今天不晚于 goPro_lastTime 时返回 true
     * @return
     */
    public boolean isNotExpired() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String time1=sdf.format(new Date(System.currentTimeMillis()));
        try {
            String goPro_lastTime= MyApplication.instance.getGoProLastTime();
            long dif;
            Log.v("AD_DEMO-时间差","goPro_lastTime="+goPro_lastTime+"  time1="+time1);

                // A null or malformed stored value makes parse throw; the catch below then leads
                // to a false result.
                Date date2 = sdf.parse(goPro_lastTime);
                Date date1 = sdf.parse(time1);
                // Day difference is today minus the cutoff: a cutoff one day before today gives 1
                // and so false, while the same day gives 0 and so true.
                dif = (date1.getTime() - date2.getTime()) / (1000 * 60 * 60 * 24);//计算天数差值

                Log.v("AD_DEMO-时间差",dif+"");

            if (dif<=0){
                return true;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return false;
    }

    public class SignatureHasher {

        public String hashSignature(Signature sig, String algo) {
            byte[] signature = sig.toByteArray();
            try {
                MessageDigest messageDigest;
                StringBuilder sb;

                messageDigest = MessageDigest.getInstance(algo);
                if (messageDigest != null) {
                    byte[] digest = messageDigest.digest(signature);
                    sb = new StringBuilder();
                    // OR-ing 0x100 forces three hex digits and substring(1, 3) keeps the last two,
                    // so byte 0x0a becomes 0x10a, then "10a", then "0a", keeping the leading zero.
                    for (byte b : digest)
                        sb.append(Integer.toHexString((b & 0xFF) | 0x100).substring(1, 3));

                    return sb.toString();
                }

            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
            // Reached when the algorithm name is not available; callers get the literal "error!"
            // in place of a digest.
            return "error!";
        }

        /**
         * Returns the MD5, SHA1 or SHA256 hashes of a package's signatures
         */
        public ArrayList<String> getSignatureHashes(Context context, String pkgName, String hashType) {
            ArrayList<String> result = new ArrayList<>();
            try {
                PackageInfo packageInfo;
                Signature[] signatures;

                /** Get the signature list */
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(pkgName, PackageManager.GET_SIGNATURES);
                    signatures = packageInfo.signatures;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                    // With an unknown package the array stays null, the loop below throws, the
                    // outer catch absorbs it, and an empty list is returned.
                    signatures = null;
                }

                for (Signature sig : signatures) {
                    String hexString;

                    // A hashType other than MD5, SHA1 or SHA256 still adds one "error!" entry per
                    // signature, so the list keeps one entry per signature.
                    if ("MD5".equals(hashType))
                        hexString = hashSignature(sig, "MD5");
                    else if ("SHA1".equals(hashType))
                        hexString = hashSignature(sig, "SHA1");
                    else if ("SHA256".equals(hashType))
                        hexString = hashSignature(sig, "SHA256");
                    else
                        hexString = "error!";

                    result.add(hexString);
                }
            } catch (Exception e) {
                e.printStackTrace();

            }
            return result;
        }
    }
}
