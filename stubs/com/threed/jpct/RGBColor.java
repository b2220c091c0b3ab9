package com.threed.jpct;

/** Stand-in for jPCT's colour type (declared and constructed only). */
public class RGBColor {
}
