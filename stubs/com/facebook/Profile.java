/* Stand-in for the Facebook SDK's profile of the signed-in user: the host (or a test) sets it. */
package com.facebook;

public class Profile {
	private static Profile current;
	private final String name;

	public Profile(String name) {
		this.name = name;
	}

	public static Profile getCurrentProfile() {
		return current;
	}

	public static void setCurrentProfile(Profile profile) {
		current = profile;
	}

	public String getName() {
		return name;
	}
}
