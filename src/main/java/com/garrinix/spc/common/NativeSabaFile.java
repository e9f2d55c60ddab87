/*
 * A java.io.File that also serves as a SabaFile, handing out native output streams and writers for
 * itself. deleteDirectory recursively removes a tree except entries with a given name.
 * encryptExistingData walks a tree and encrypts each not-yet-encrypted content file into an _encr
 * sibling through encryptFile, removing the original. It also deletes other files unless their
 * name starts with imsmanifest.
 */
package com.garrinix.spc.common;

import com.garrinix.mdm.SabaFile;
import com.garrinix.mdm.SabaFileInputStream;
import com.garrinix.mdm.SabaFileOutput;
import com.garrinix.util.LogUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Writer;
import java.net.URI;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.crypto.SecretKey;

public class NativeSabaFile extends File implements SabaFile {

	private static final long serialVersionUID = 1L;

	public NativeSabaFile(File parent, String child) {
		super(parent, child);
	}

	public NativeSabaFile(String dirPath, String fileName) {
		super(dirPath, fileName);
	}

	public NativeSabaFile(String filePath) {
		super(filePath);
	}

	public NativeSabaFile(URI uri) {
		super(uri);
	}

	public SabaFile getFile() {
		return this;
	}

	@Override
	public OutputStream getOutputStream() throws FileNotFoundException {
		return new NativeSabaFileOutputStream(this);
	}

	public Writer getFileWriter() throws IOException {

		return new FileWriter(this);
	}

	public String getSeperator() {
		return separator;
	}

	@Override
	public boolean deleteDirectory(SabaFile directory, String exceptFolder) {
		// Entries named exceptFolder are skipped at every level, files and directories alike; when
		// any are kept, the final delete fails because the directory is not empty, and false is
		// returned.
		if (directory.exists()) {
			File[] files = directory.listFiles();
			// A directory that cannot be listed returns true without itself being deleted.
			if (null == files) {
				return true;
			}
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					if (!files[i].getName().equals(exceptFolder)) {
						deleteDirectory(new NativeSabaFile(files[i].getAbsolutePath()), exceptFolder);
						LogUtil.logLong("NativeFile", "Deleted----->" + files[i].getAbsolutePath());
					}
				} else {
					if (!files[i].getName().equals(exceptFolder)) {
						files[i].delete();
						LogUtil.logLong("NativeFile", "Deleted----->" + files[i].getAbsolutePath());
					}
				}
			}

		}
		LogUtil.logLong("NativeFile", "Deleted----->" + directory.getAbsolutePath());
		return directory.delete();
	}

	/**
	 * Copies in 2048-byte blocks, and a read of 0 or less ends the loop. Any exception is printed,
	 * and the output file is then deleted.
	 */
	public void encryptFile(String filePath, String outputFile, SecretKey secretKey) {
		try {
			SabaFileInputStream inputStream = new NativeSabaFileInputStream(filePath);
			Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
			// GCM works on the whole stream; closing the cipher stream below is what writes the
			// final block and the authentication tag.
			cipher.init(Cipher.ENCRYPT_MODE, secretKey);
			NativeSabaFile file = new NativeSabaFile(outputFile);
			// ownerOnly false makes the output readable by every user; the flag is set again after
			// closing.
			file.setReadable( true, false);
			SabaFileOutput fileOutput = new NativeSabaFileOutputStream(file);
			CipherOutputStream cipherOutputStream = fileOutput.getCipherOutputStream(cipher);

			byte[] bytes = new byte[2048];
			while (true) {
				int read = inputStream.read(bytes);
				if (read <= 0)
					break;
				cipherOutputStream.write(bytes, 0, read);
			}
			inputStream.close();
			cipherOutputStream.close();
			fileOutput.close();
			file.setReadable( true, false);
		} catch (Exception e) {
			e.printStackTrace();
			new File(outputFile).delete();
		}

	}

	public void encryptExistingData(SabaFile directoryPath, SecretKey secretKey) {
		if (directoryPath.exists()) {
			File[] files = directoryPath.listFiles();
			if (null == files) {
				return;
			}
			for (int i = 0; i < files.length; i++) {
				if (files[i].isDirectory()) {
					encryptExistingData(new NativeSabaFile(files[i].getAbsolutePath()), secretKey);
				} else {
					// Names that contain content_encr, or that end in _encr with at most one
					// extension, count as already encrypted and are left alone, so repeated runs
					// do not encrypt twice.
					if (!files[i].getName().contains("content_encr") && !files[i].getName().matches(".*_encr(\\.[^.]*)?")) {
						if (files[i].getName().startsWith("content")) {
							String absolutePath = files[i].getAbsolutePath();
							int dot = files[i].getName().lastIndexOf(".");
							// Splits at the last dot of the file name, not of the whole path:
							// /d/content.zip has dot 7, name length 11 and path length 14, so
							// indexOf 10 gives /d/content_encr.zip; with no dot, _encr is appended
							// at the end.
							int indexOf = dot < 0 ? absolutePath.length() : absolutePath.length() - files[i].getName().length() + dot;
							String substring = absolutePath.substring(0, indexOf);
							String encrFileName = substring+"_encr";
							String fileExtension = absolutePath.substring(indexOf);
							String filename = encrFileName + fileExtension;
							encryptFile(absolutePath, filename, secretKey);
							// encryptFile deletes its output on failure, so the original is
							// removed only when encryption produced a file.
							if (new File(filename).exists()) {
								files[i].delete();
								LogUtil.logLong("NativeSabaFile", "Deleted----->" + files[i].getAbsolutePath());
							}
						} else {
							// Every other file is deleted unless its name starts with imsmanifest.
							if(!files[i].getName().startsWith("imsmanifest")){
								LogUtil.logLong("NativeSabaFile", "Deleted----->" + files[i].getAbsolutePath());
								files[i].delete();
							}
						}
					}
				}
			}

		}
	}
	public long getUseableSpace() {
		return this.getUsableSpace();
	}

}
