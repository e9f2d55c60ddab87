/*
 * Implements SabaNetworkCommunication by forwarding every request call to one
 * NativeNetworkCommunication made in the constructor, so the same call order applies, with
 * doConnection before anything else. It also reports the HTTP status codes that the shared layer
 * compares against.
 */
package com.garrinix.spc.common;

import com.garrinix.mdm.SabaNetworkCommunication;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.ProtocolException;
import java.net.URL;
import java.net.UnknownHostException;

import javax.net.ssl.SSLSocketFactory;

public class NativeSabaNetworkCommunication implements SabaNetworkCommunication {

	private NativeNetworkCommunication mNativeNetworkCommunication = null;
	/**
	 * Public, static and not final, so an assignment anywhere changes what the matching getter
	 * returns for every instance.
	 */
	public static int Internal_error = 500;
	public static int  Not_found =404;
	public static int Service_unavailable =503;
	
	public NativeSabaNetworkCommunication(){
		  mNativeNetworkCommunication = new NativeNetworkCommunication();
	 }
	public void connect() throws UnknownHostException, IOException {
		mNativeNetworkCommunication.connect();
		
	}

	public void disconnect() {
		mNativeNetworkCommunication.disconnect();
	}

	/**
	 * Each call opens a new connection, replacing the one held by the wrapped object.
	 */
	public void doConnection(URL url, SSLSocketFactory factory,
			boolean setDoOutput, boolean setDoInput) throws IOException {
			mNativeNetworkCommunication.doConnection(url,factory,setDoOutput,setDoInput);
	}

	public int getContentLength() {
		return mNativeNetworkCommunication.getContentLength();
	}

	public String getErrorReason() {
		return	mNativeNetworkCommunication.getErrorReason();
	}

	public InputStream getInputStream() throws IOException {

		return mNativeNetworkCommunication.getInputStream();
	}

	public OutputStream getOutputStream() throws IOException {
	
		return	mNativeNetworkCommunication.getOutputStream();
	}

	/**
	 * Declared to throw IOException, but the wrapped call catches it and returns -1 instead.
	 */
	public int getResponseCode() throws IOException {
		return	mNativeNetworkCommunication.getResponseCode();
	}

	public void setChunkedStreamingMode(int chunkSize) {
		mNativeNetworkCommunication.setChunkedStreamingMode(chunkSize);
		
	}

	public void setHeader(String key, String value) {
		mNativeNetworkCommunication.setHeader(key,value);
		
	}
	public void setReadTimeout(int readTimeout) {
		mNativeNetworkCommunication.setReadTimeOut(readTimeout);
		
	}
	
	public void setRequestMethod(String requestMethod) throws ProtocolException {
		mNativeNetworkCommunication.setRequestMethod(requestMethod);
		
	}
	public void write(byte[] buffer) {
		mNativeNetworkCommunication.write(buffer);
		
	}
	/**
	 * Unlike the other three codes, 401 is a literal and cannot be changed through a field.
	 */
	public int getUnauthorizedCode() {
		return 401;
	}
	public int getNotFoundCode() {
		return Not_found;
	}
	public int getInternalErrorCode() {
		return Internal_error;
	}
	public int getServiceUnavailableCode() {
		return Service_unavailable;
	}
}
