package app.gamelist.launch;

import android.app.Activity;

import com.astro2.gba_sonicadvance3metro18.R;
import com.github.junrar.Junrar;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import app.gamelist.core.launch.permission.PermissionHelper;

/**
 * Game files on storage: unpacking archives and finding the game file in a folder.
 */
public class StorageUtils {

    /**
     * ClassicClash consoles get their games as archives that are unpacked into their own folder.
     */
    public static boolean isClassicClash(String console) {
        return GameLauncher.folderlessConsoleList.contains(console);
    }

    /**
     * Unpacks a zip, 7z or rar archive into destDir and returns destDir. Throws when it fails.
     */
    public static String getExtractPath(String archivePath, String destDir) {
        File dest = new File(destDir);
        String name = archivePath.toLowerCase(Locale.ROOT);
        try {
            if (name.endsWith(".rar")) {
                dest.mkdirs();
                Junrar.extract(new File(archivePath), dest);
            } else if (name.endsWith(".7z")) {
                try (SevenZFile archive = SevenZFile.builder().setFile(archivePath).get()) {
                    SevenZArchiveEntry entry;
                    while ((entry = archive.getNextEntry()) != null) {
                        write(dest, entry.getName(), entry.isDirectory(), archive.getInputStream(entry));
                    }
                }
            } else {
                try (ZipFile archive = new ZipFile(archivePath)) {
                    Enumeration<? extends ZipEntry> entries = archive.entries();
                    while (entries.hasMoreElements()) {
                        ZipEntry entry = entries.nextElement();
                        write(dest, entry.getName(), entry.isDirectory(), archive.getInputStream(entry));
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot unpack " + archivePath, e);
        }
        return destDir;
    }

    private static void write(File dest, String name, boolean isDirectory, InputStream in) throws IOException {
        File file = new File(dest, name);
        if (isDirectory) {
            file.mkdirs();
            return;
        }
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        }
    }

    /**
     * The absolute location on storage that the path names.
     */
    public static String toStoragePath(String path) {
        return new File(path).getAbsolutePath();
    }

    /**
     * Readable with the storage permission, or without it inside the app's own storage.
     */
    public static boolean canAccessPath(Activity activity, String path) {
        if (PermissionHelper.isGranted(activity)) return true;
        File external = activity.getExternalFilesDir(null);
        return path.startsWith(activity.getFilesDir().getParent())
                || (external != null && path.startsWith(external.getParent()));
    }

    /**
     * The first file under dir that the filter admits: space-separated globs ("*.zip *.7z"), a
     * folder name ending in "/" (a file inside that folder), or null (any file). Null if none.
     */
    public static String findGameFile(File dir, String filter) {
        File[] files = dir.listFiles();
        if (files == null) return null;
        Arrays.sort(files);
        for (File file : files) {
            String found = file.isDirectory() ? findGameFile(file, filter) : matches(file, filter) ? file.getAbsolutePath() : null;
            if (found != null) return found;
        }
        return null;
    }

    private static boolean matches(File file, String filter) {
        if (filter == null) return true;
        if (filter.endsWith("/")) return (file.getParentFile().getName() + "/").equals(filter);
        for (String glob : filter.split(" ")) {
            if (file.getName().matches(glob.replace(".", "\\.").replace("?", ".").replace("*", ".*"))) return true;
        }
        return false;
    }

    public static void showFileNotFound(Activity activity) {
        DialogUtils.showToastAsync(activity, R.string.game_file_not_found);
    }
}
