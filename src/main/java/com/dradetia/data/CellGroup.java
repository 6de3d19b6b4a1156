/*
 * Named, ordered group of CellItem entries; items are appended in turn and read back by index.
 */
package com.dradetia.data;

import java.util.ArrayList;
import java.util.List;

public class CellGroup {
	
	private String _name;
	private final List<CellItem> _cellItems = new ArrayList<CellItem>();
	
	public CellGroup() {  }
	
	public CellGroup(String name) {
		this._name = name;
	}
	
	public String getName() {
		return _name;
	}
	
	public CellItem getCellItem(int index) {
		return _cellItems.get(index);
	}
	
	public void addCellItem(CellItem cellItem) {
		_cellItems.add(cellItem);
	}
	
	/**
	 * Never reports fewer than 1: with 0 items it returns 1 and with 3 items it returns 3, so use
	 * hasCellItems to tell an empty group apart.
	 */
	public int getCount() {
		int size = _cellItems.size();
		return size > 0 ? size : 1;
	}
	
	public boolean hasCellItems() {
		return _cellItems.size() > 0;
	}
	
}
