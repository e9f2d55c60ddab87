package com.garrinix.mdm;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

/**
 * Write-side stream wrapper. getCipherOutputStream passes the bytes written through the given
 * Cipher.
 */
public interface SabaFileOutput {
    void close() throws IOException;

    OutputStreamWriter getOutputStreamWriter();

    BufferedOutputStream getBufferedOutputStream();

    BufferedOutputStream getBufferedOutputStream(int bufferSize);

    CipherOutputStream getCipherOutputStream(Cipher cipher);
}
