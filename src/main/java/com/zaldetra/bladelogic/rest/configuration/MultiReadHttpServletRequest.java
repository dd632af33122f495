/*
 * Wraps a servlet request so that its body can be read more than once. The constructor drains the
 * original input stream into a byte array. Each later getInputStream or getReader call returns a
 * new stream over that array, starting again at the first byte.
 */
package com.zaldetra.bladelogic.rest.configuration;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.servlet.ReadListener;
import javax.servlet.ServletInputStream;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletRequestWrapper;

import org.springframework.util.StreamUtils;

/**
 * Reads the request body once, when it is built, and serves it again to every later reader.
 */
public class MultiReadHttpServletRequest extends HttpServletRequestWrapper {

	private final byte[] body;

	public MultiReadHttpServletRequest(HttpServletRequest request) throws IOException {
		super(request);
		// The wrapped request's stream is used up here, so every read after construction has to go
		// through this wrapper.
		body = StreamUtils.copyToByteArray(request.getInputStream());
	}

	@Override
	public ServletInputStream getInputStream() {
		final ByteArrayInputStream in = new ByteArrayInputStream(body);
		return new ServletInputStream() {
			@Override
			public int read() {
				return in.read();
			}

			@Override
			public boolean isFinished() {
				// Finished once the in-memory stream has no bytes left; because the whole body is
				// in memory, isReady can always answer true.
				return in.available() == 0;
			}

			@Override
			public boolean isReady() {
				return true;
			}

			@Override
			public void setReadListener(ReadListener listener) {
				// Only blocking reads are served, so registering an asynchronous listener is
				// refused.
				throw new UnsupportedOperationException();
			}
		};
	}

	@Override
	public BufferedReader getReader() {
		String encoding = getCharacterEncoding();
		// When the request declares no character encoding, the body is decoded as UTF-8.
		Charset charset = encoding == null ? StandardCharsets.UTF_8 : Charset.forName(encoding);
		return new BufferedReader(new InputStreamReader(getInputStream(), charset));
	}
}
