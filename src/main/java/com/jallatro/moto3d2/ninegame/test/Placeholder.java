/*
 * Declares an empty final class with no fields, methods or constructors.
 */
package com.jallatro.moto3d2.ninegame.test;

public final class Placeholder {

}
