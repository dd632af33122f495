/*
 * A standalone program that URL-encodes a fixed word as UTF-8, decodes it back and prints both
 * results.
 */
package com.zaldetra.bladelogic.rest;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

public class URLEncoderMain {

	public static void main(String[] args) throws UnsupportedEncodingException{
		String encodedURL = URLEncoder.encode("This", "UTF-8");
		
		String decodedURL = URLDecoder.decode(encodedURL, "UTF-8");
		
		System.out.println(encodedURL);
		
		System.out.println(decodedURL);
	}
}
