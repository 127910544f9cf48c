package com.mimebex.sdk.base.Exception;

/** The server could not be reached. */
public class MimeBexSdkException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * Keeps the I/O failure as the cause.
	 */
	public MimeBexSdkException(final Throwable cause) {
		super(cause);
	}
}
