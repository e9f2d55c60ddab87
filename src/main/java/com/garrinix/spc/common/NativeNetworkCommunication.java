/*
 * Wraps a single HttpURLConnection that doConnection opens and that every other method then reads
 * or configures. Callers run doConnection first, set the method, headers, timeout or streaming
 * mode before connect, and read the code and streams afterwards; only connect and disconnect check
 * for a missing connection.
 */
package com.garrinix.spc.common;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;

public class NativeNetworkCommunication {
	private HttpURLConnection urlConnection = null;

	public void connect() throws IOException {
		if (urlConnection != null) {
			urlConnection.connect();
		}
	}

	public void disconnect() {
		if (urlConnection != null) {
			urlConnection.disconnect();
		}
	}

	public void doConnection(URL url, SSLSocketFactory factory, boolean setDoOutput, boolean setDoInput)
			throws IOException {
		// For https the factory is installed as the process-wide default for HttpsURLConnection,
		// so it also applies to connections opened later elsewhere.
		if (url.getProtocol().toLowerCase().equals("https")) {
			HttpsURLConnection.setDefaultSSLSocketFactory(factory);
			urlConnection = (HttpsURLConnection) url.openConnection();
		} else {
			urlConnection = (HttpURLConnection) url.openConnection();
		}
		
		// Only true values are applied; a false argument leaves the connection's own default
		// instead of clearing the flag.
		if (setDoInput) urlConnection.setDoInput(setDoInput);
		if (setDoOutput) urlConnection.setDoOutput(setDoOutput);
	}

	public int getContentLength() {
		return urlConnection.getContentLength();
	}

	/**
	 * Returns an empty string when there is no error stream; otherwise the lines are joined
	 * without separators, and a read failure returns what was read so far.
	 */
	public String getErrorReason() {
		InputStream errorStream = urlConnection.getErrorStream();
		if (errorStream == null) {
			return "";
		}
		BufferedReader in = new BufferedReader(new InputStreamReader(errorStream));
		StringBuffer result = new StringBuffer();
		String line;
		try {
			while ((line = in.readLine()) != null) {
				result.append(line);
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				in.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}

		return result.toString();
	}

	public InputStream getInputStream() throws IOException {
		return urlConnection.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
		return urlConnection.getOutputStream();
	}

	public int getResponseCode() {
		// Stays -1 only if both the first call and the single retry throw.
		int responseCode = -1;
		try {
			responseCode = urlConnection.getResponseCode();
		} catch (IOException e) {
			e.printStackTrace();
			try {
				responseCode = urlConnection.getResponseCode();
			} catch (IOException e1) {
				
				e1.printStackTrace();
			}
		}
		return responseCode;

	}

	public void setChunkedStreamingMode(int chunkLength) {
		urlConnection.setChunkedStreamingMode(chunkLength);
	}

	public void setHeader(String key, String value) {
		urlConnection.setRequestProperty(key, value);

	}
	public void setReadTimeOut(int readTimeOut) {
			urlConnection.setReadTimeout(readTimeOut);
			
	}


	public void setRequestMethod(String requestMethod) throws ProtocolException {
		urlConnection.setRequestMethod(requestMethod);
	}

	/**
	 * The output stream is left open, and an IOException is printed and not passed to the caller.
	 */
	public void write(byte[] buffer) {
		try {
			OutputStream out = urlConnection.getOutputStream();
			out.write(buffer);
		} catch (IOException e) {
			e.printStackTrace();
		}

	}

}
