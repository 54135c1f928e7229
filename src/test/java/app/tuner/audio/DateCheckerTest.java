/*
 * Covers DateChecker's two checks. isNotExpired reads "goPro_lastTime" through
 * MyApplication.instance and holds true until that day has passed; a value that does not parse
 * counts as expired. SignatureHasher hashes signature bytes with the named algorithm, gives
 * "error!" for an unknown name, and getSignatureHashes returns one entry per signature of a
 * package and an empty list for a package that is not installed.
 */
package app.tuner.audio;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;

import com.telrevan.www.tuner_supermen.MyApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class DateCheckerTest {

    /**
     * Each call stores its own date first, so every assertion sees only that value.
     */
    static boolean notExpiredWith(String lastTime) {
        MyApplication.instance.putString2("goPro_lastTime", lastTime);
        return new DateChecker().isNotExpired();
    }

    @Test
    public void notExpiredUntilTheStoredDatePasses() {
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        assertTrue(notExpiredWith(day.format(new Date())));
        // Two days ahead still passes, so the check is not an exact-day match.
        assertTrue(notExpiredWith(day.format(new Date(System.currentTimeMillis() + 2L * 24 * 3600 * 1000))));
        assertFalse(notExpiredWith("2020-09-18"));
        assertFalse(notExpiredWith("someday"));
    }

    @Test
    public void signatureHashes() {
        Context app = RuntimeEnvironment.getApplication();
        DateChecker.SignatureHasher hasher = new DateChecker().new SignatureHasher();
        // Any bytes serve as a signature; the expected values are lowercase hex strings.
        Signature signature = new Signature(new byte[]{1, 2, 3});
        assertEquals("5289df737df57326fcdd22597afb1fac", hasher.hashSignature(signature, "MD5"));
        assertEquals("error!", hasher.hashSignature(signature, "NOPE"));

        // Robolectric's package info is edited in place so the package manager reports this single
        // signature.
        PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
        info.signatures = new Signature[]{signature};
        assertEquals(Collections.singletonList("7037807198c22a7d2b0807371d763779a84fdfcf"),
                hasher.getSignatureHashes(app, app.getPackageName(), "SHA1"));
        // An unknown algorithm gives "error!" as the list's only entry rather than throwing.
        assertEquals(Collections.singletonList("error!"), hasher.getSignatureHashes(app, app.getPackageName(), "CRC"));
        assertEquals(Collections.emptyList(), hasher.getSignatureHashes(app, "no.such.package", "MD5"));
    }
}
