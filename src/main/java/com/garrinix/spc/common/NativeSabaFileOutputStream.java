/*
 * Exposes a FileOutputStream through the SabaFileOutput interface and, on request, wraps itself in
 * a buffered stream, a writer using the platform default charset, or a CipherOutputStream. Each
 * wrapper writes through to this same file stream, so closing the wrapper also closes the file.
 */
package com.garrinix.spc.common;

import com.garrinix.mdm.SabaFileOutput;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;

public class NativeSabaFileOutputStream extends FileOutputStream implements SabaFileOutput{

	public NativeSabaFileOutputStream(File file) throws FileNotFoundException {
		super(file);
	}
	public NativeSabaFileOutputStream(String filepath) throws FileNotFoundException {
		super(filepath);
	}
	@Override
	public BufferedOutputStream getBufferedOutputStream() {
		return new BufferedOutputStream(this);
	}
	@Override
	public BufferedOutputStream getBufferedOutputStream(int bufferSize) {
		return new BufferedOutputStream(this,bufferSize);
	}
	@Override
	public OutputStreamWriter getOutputStreamWriter() {
		return new OutputStreamWriter(this);
	}
	@Override
	public CipherOutputStream getCipherOutputStream(Cipher cipher) {
		return new CipherOutputStream(this, cipher) ;
	}

}
