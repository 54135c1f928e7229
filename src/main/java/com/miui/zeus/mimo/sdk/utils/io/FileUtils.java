/*
 * Static, stateless helpers for file-system work: copying streams and files into place, writing
 * and reading text, renaming, deleting trees and widening permissions. Path-string overloads wrap
 * their arguments in File and delegate, copyFile opens the source and hands it to
 * copyStreamToFile, and deletePath delegates to deleteRecursively. Most failures come back as
 * false, null or partial text and are logged rather than thrown, and output streams are closed
 * through IoUtils.closeQuietly.
 */
package com.miui.zeus.mimo.sdk.utils.io;

import android.os.Environment;
import android.text.TextUtils;

import com.miui.zeus.mimo.sdk.utils.Logger;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * Utils file operations.
 */
public final class FileUtils {
    public static final String TAG = "FileUtils";

    public static final int BUFFER_SIZE = 1024;

    /**
     * Ensure the path to be ended with '/'.
     */
    public static String ensureTrailingSlash(String path) {
        // For example "a/b" becomes "a/b/", while "a/b/" is returned unchanged.
        return path.endsWith("/") ? path : path + "/";
    }

    public static boolean renameFile(String oldFileName, String newFileName) {
        // Null or empty names return false without touching the file system.
        if (!TextUtils.isEmpty(oldFileName) && !TextUtils.isEmpty(newFileName)) {
            return renameFile(new File(oldFileName), new File(newFileName));
        }
        return false;
    }

    public static void grantAllPermissions(File file) {
        // Passing false for ownerOnly applies each flag to all users, not just the owner.
        file.setReadable(true, false);
        file.setWritable(true, false);
        file.setExecutable(true, false);
    }

    public static void grantReadWrite(File file) {
        file.setReadable(true, false);
        file.setWritable(true, false);
    }

    public static void grantReadable(File file) {
        file.setReadable(true, false);
    }

    public static void grantReadExecute(File file) {
        file.setReadable(true, false);
        file.setExecutable(true, false);
    }

    public static boolean isExistingFile(File file) {
        if (null != file && file.exists()) {
            return true;
        }
        return false;
    }

    public static boolean copyFile(File source, File dest) {
        try {
            FileInputStream fis = new FileInputStream(source);
            try {
                // The caller opened fis, so it closes it here; copyStreamToFile itself leaves the
                // input stream open.
                return copyStreamToFile(fis, dest);
            } finally {
                fis.close();
            }
        } catch (IOException e) {
            return false;
        }
    }

    public static boolean copyStreamToFile(InputStream fis, File dest) {

        try {
            // The old file must be gone before writing; if it cannot be deleted the copy is
            // abandoned and false is returned.
            if (dest.exists()) {
                boolean deleteResult = dest.delete();
                if (!deleteResult) {
                    return false;
                }

            }

            Logger.debug(TAG,
                    "1:" + Environment.getExternalStorageDirectory().getAbsolutePath() + " , "
                            + dest.getAbsolutePath() + " " + dest.exists());
            FileOutputStream fos = new FileOutputStream(dest);
            try {
                byte[] buffer = new byte[4096];
                int bytes;
                // Reads in 4096-byte chunks until read returns -1 at end of stream.
                while ((bytes = fis.read(buffer)) >= 0) {
                    fos.write(buffer, 0, bytes);
                }
                return true;
            } finally {
                // Runs on success and failure alike; an IOException from flush reaches the outer
                // catch and turns the result into false.
                fos.flush();
                try {
                    // Forces the written bytes to the storage device; a sync failure is only
                    // printed and does not change the result.
                    fos.getFD().sync();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                IoUtils.closeQuietly(fos);
            }
        } catch (IOException e) {
            Logger.error(TAG, "copy inputStream exception", e);
            return false;
        }
    }

    public static boolean copyStreamToFile(InputStream fis, String path) {
        return copyStreamToFile(fis, new File(path));
    }

    public static boolean writeStringToFile(String str, File file) {
        if (str == null) {
            return false;
        } else {
            // A newline is appended and the text is encoded with the platform default charset.
            return writeBytesToFile((str + "\n").getBytes(), file);
        }
    }

    public static boolean writeBytesToFile(byte[] bytes, File file) {
        if (bytes == null) {
            return false;
        }
        FileOutputStream out = null;
        try {
            // Opening without append truncates any existing content.
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            return true;
        } catch (final Exception e) {
            Logger.error(TAG, "saveBytesToFile exception", e);
            // Removes a partially written file so that a failed write leaves no file behind.
            if (file.exists()) {
                file.delete();
            }
            return false;
        } finally {
            IoUtils.closeQuietly(out);
        }
    }

    public static boolean renameFile(File sourceFile, File destFile) {
        try {
            // renameTo reports ordinary failure by returning false; the catch turns thrown
            // exceptions into false as well.
            return sourceFile.renameTo(destFile);
        } catch (Exception e) {
            Logger.error(TAG, "rename exception", e);
            return false;
        }
    }

    public static boolean fileExists(String file) {
        if (TextUtils.isEmpty(file)) {
            return false;
        }
        File f = new File(file);
        return f.exists();
    }

    public static void deletePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        File file = new File(path);
        deleteRecursively(file);
    }

    public static String getFileName(String url) {
        String fileName = null;
        if (!TextUtils.isEmpty(url)) {
            // Takes the text after the last separator, e.g. "dir/clip.mp4" gives "clip.mp4"; a
            // trailing separator gives "", and no separator or empty input gives null.
            int lastSplitIndex = url.lastIndexOf(File.separator);
            if (lastSplitIndex >= 0) {
                fileName = url.substring(lastSplitIndex + 1);
            }
        }

        return fileName;
    }

    public static void deleteRecursively(final File file) {
        if (file == null) {
            return;
        }
        // Children are deleted first because File.delete fails on a non-empty directory.
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            // listFiles returns null on an I/O error; the directory's own delete is still
            // attempted.
            if (files != null) {
                for (File child : files) {
                    deleteRecursively(child);
                }
            }
        }
        file.delete();
    }

    /**
     * Deletes everything beneath the directory but keeps the directory itself.
     */
    public static void clearDirectory(final File directory) {
        if (directory == null) {
            return;
        }
        File[] files = directory.listFiles();
        if (files != null) {
            for (File child : files) {
                if (child.isDirectory()) {
                    clearDirectory(child);
                }
                child.delete();
            }
        }
    }

    public static String readFile(File file) {
        FileInputStream fileInputStream = null;
        StringBuilder stringBuilder = new StringBuilder();
        try {
            fileInputStream = new FileInputStream(file);
            // Decodes with the platform default charset.
            InputStreamReader reader = new InputStreamReader(fileInputStream);
            char[] bufferChar = new char[BUFFER_SIZE];
            int length = 0;
            // Reads up to BUFFER_SIZE characters per pass until read reports end of stream.
            while ((length = reader.read(bufferChar)) > 0) {
                stringBuilder.append(bufferChar, 0, length);
            }

        } catch (Exception e) {
            // On any failure the text read so far is returned, which may be empty.
            Logger.error(TAG, "readFile");
        } finally {
            IoUtils.closeQuietly((Closeable) fileInputStream);
        }

        return stringBuilder.toString();
    }

}
