/*
 * Plain JUnit tests of CellGroup's count rule and of Request's equality, hashing and text form.
 */
package com.dradetia.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class RecordsTest {

	@Test
	public void anEmptyCellGroupCountsAsOneButHasNoItems() {
		CellGroup group = new CellGroup("Stages");
		// The count is the number of items but never below 1: empty and one-item groups both give
		// 1, and two items give 2.
		assertEquals(1, group.getCount());
		assertFalse(group.hasCellItems());

		group.addCellItem(new CellItem());
		assertEquals(1, group.getCount());
		assertTrue(group.hasCellItems());
		group.addCellItem(new CellItem());
		assertEquals(2, group.getCount());
	}

	private static Request request(String url, Object data, int ticket) {
		Request r = new Request();
		r.url = url;
		r.data = data;
		r.ticket = ticket;
		return r;
	}

	@Test
	public void requestsCompareByTheirFieldsAndHashAlike() {
		Request a = request("http://localhost/a", "x", 7);
		Request b = request("http://localhost/a", "x", 7);
		// response, error and post are left out of equals, so b still equals a.
		b.response = "answer";
		b.error = "none";
		b.post = true;
		assertEquals(a, b);
		// Every Request hashes to 0, so hashing agrees with equals however the fields differ.
		assertEquals(0, a.hashCode());
		assertEquals(a.hashCode(), request("http://localhost/b", "y", 8).hashCode());

		assertNotEquals(a, request("http://localhost/b", "x", 7));
		assertNotEquals(a, request("http://localhost/a", "y", 7));
		assertNotEquals(a, request("http://localhost/a", "x", 8));
		// completed does take part in equals.
		b.completed = true;
		assertNotEquals(a, b);
		assertNotEquals(a, "http://localhost/a");
		// A null data field equals another null but not a non-null value, in either order.
		assertEquals(request("http://localhost/a", null, 7), request("http://localhost/a", null, 7));
		assertNotEquals(request("http://localhost/a", null, 7), a);

		assertEquals("[7] : Request (http://localhost/a) completed : false", a.toString());
	}

}
