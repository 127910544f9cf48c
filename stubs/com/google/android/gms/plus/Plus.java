/* Stand-in for Google+ sign-in's Plus: the person and account name of the connected account. */
package com.google.android.gms.plus;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.plus.model.people.Person;

public final class Plus {
	public static final People PeopleApi = new People();
	public static final Account AccountApi = new Account();

	public static class People {
		/** The person behind the connected account, named by its address before the "@". */
		public Person getCurrentPerson(GoogleApiClient client) {
			return new Person(client.account.name.replaceAll("@.*", ""));
		}
	}

	public static class Account {
		public String getAccountName(GoogleApiClient client) {
			return client.account.name;
		}
	}
}
