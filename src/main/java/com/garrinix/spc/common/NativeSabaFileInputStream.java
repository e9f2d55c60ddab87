/*
 * Exposes a FileInputStream through the SabaFileInputStream interface, returning either itself as
 * the plain stream or itself wrapped in a CipherInputStream that decrypts while reading through
 * the given, already initialized cipher.
 */
package com.garrinix.spc.common;

import com.garrinix.mdm.SabaFileInputStream;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

public class NativeSabaFileInputStream extends FileInputStream implements SabaFileInputStream{
	public NativeSabaFileInputStream(File file) throws FileNotFoundException {
		super(file);
	}

	public NativeSabaFileInputStream(String filePath) throws FileNotFoundException {
		super(filePath);
	}

	@Override
	public InputStream getInputStream() {
		return this;
	}

	@Override
	public CipherInputStream getCipherInputStream(Cipher cipher) {
		return new CipherInputStream(this, cipher);
	}
}
