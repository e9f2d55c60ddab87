/*
 * Input stream abstraction offering plain reads, a cipher-wrapped stream for a given Cipher, or
 * the underlying InputStream.
 */
package com.garrinix.mdm;

import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public interface SabaFileInputStream {
    int available() throws IOException;

    void close() throws IOException;

    int read(byte[] buffer) throws IOException;

    CipherInputStream getCipherInputStream(Cipher cipher);

    InputStream getInputStream();
}
