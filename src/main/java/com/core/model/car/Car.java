/*
 * Holds a fixed car number; getId() and getIndex() both return it, because CarCatalog stores car i
 * at array slot i.
 */
package com.core.model.car;

/**
 * A car of the catalog; its id is its number, the one the car buttons (b_car0 … b_car10) use.
 */
public final class Car {
	private final int id;

	Car(int id) {
		this.id = id;
	}

	public final int getId() {
		return id;
	}

	public final int getIndex() {
		return id;
	}
}
