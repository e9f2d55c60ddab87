/*
 * Abstraction over file operations shaped after java.io.File, so implementations can change how
 * files are stored. listFiles and getParentFile still return java.io.File rather than SabaFile.
 */
package com.garrinix.mdm;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.OutputStream;

public interface SabaFile {
    String getAbsolutePath();

    boolean canRead();

    boolean canWrite();

    boolean delete();

    boolean deleteDirectory(SabaFile sabaFile, String exceptFolder);

    boolean isDirectory();

    boolean isFile();

    long length();

    boolean mkdirs();

    String[] list();

    java.io.File[] listFiles();

    OutputStream getOutputStream() throws FileNotFoundException;

    File getParentFile();

    boolean setReadable(boolean isReadable, boolean readableOwnerOnly);

    boolean exists();

    String toString();
}
