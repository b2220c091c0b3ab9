/*
 * Builds all eleven Car objects once, inside the lazily made singleton, with car i at slot i, so
 * getCar(i) is a plain array lookup.
 */
package com.core.model.car;

/**
 * The game's cars 0 to 10.
 */
public final class CarCatalog {
	public static final int COUNT = 11;
	public static CarCatalog instance;
	private final Car[] cars = new Car[COUNT];

	private CarCatalog() {
		for (int i = 0; i < COUNT; i++) {
			cars[i] = new Car(i);
		}
	}

	public static CarCatalog getInstance() {
		if (instance == null) {
			instance = new CarCatalog();
		}
		return instance;
	}

	/**
	 * An index outside 0 to 10 throws ArrayIndexOutOfBoundsException; AccountInfo.getSelected()
	 * passes the stored "selected" value straight here.
	 */
	public final Car getCar(int index) {
		return cars[index];
	}
}
