package com.mimebex.sdk.base.Exception;

/** The server answered something that is not the expected JSON. */
public class MimeBexSdkDataErrorException extends Exception {
	private static final long serialVersionUID = 1L;

	/**
	 * The raw answer becomes the message.
	 */
	public MimeBexSdkDataErrorException(final String answer) {
		super(answer);
	}
}
