package com.dradetia.data;

import java.util.Calendar;
import java.util.Date;

/**
 * Mutable request record; created is stamped when the object is constructed.
 */
public class Request {
	public IResponseHandler callback;
	public String url;
	public Object data;
	public Object response;

	public String error;

	public int retryTimes;
	
	public boolean success;

	public int ticket;
	public boolean completed;
	public Date created = Calendar.getInstance().getTime();

	public int userId;

	public boolean post;
	public int typeId;
	public boolean isTest;
	public String version;

	public boolean validate() {
		return true;
	}

	@Override
	public int hashCode() {
		// While validate() returns true, every request hashes to 0, which stays consistent with
		// equals.
		return validate() ? 0 : url.hashCode() * (int) created.getTime();
	}

	@Override
	public boolean equals(Object o) {
		boolean eq = false;

		if (o instanceof Request) {
			Request _o = (Request) o;
			// url must be non-null on this object, or equals throws NullPointerException; a null
			// data equals only a null data.
			// response, error, success, created, post, isTest, version and callback are not
			// compared.
			eq = ((validate() == _o.validate())
					&& url.equals(_o.url)
					&& (data == null ? _o.data == null : data.equals(_o.data)) 
					&& ticket == _o.ticket 
					&& completed == _o.completed
					&& userId == _o.userId 
					&& retryTimes == _o.retryTimes 
					&& typeId == _o.typeId);
		}

		return eq;
	}

	@Override
	public String toString() {
		return !validate() ? "[" + ticket + "] : Invalidated request" : "["
				+ ticket + "] : Request (" + url + ") completed : "
				+ completed;
	}

	public static interface IResponseHandler {
		public void onResponseCompleted(int ticket, int total, int remaining,
				Request r);
	}
}
