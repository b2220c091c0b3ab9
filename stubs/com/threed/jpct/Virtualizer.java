package com.threed.jpct;

/** Stand-in for jPCT's virtualizer (declared only). */
public class Virtualizer {
}
