/*
 * Wraps an output stream and overrides only the one-argument println methods. print, write, printf
 * and the no-argument println are inherited from PrintStream and still write to the wrapped
 * stream.
 */
package com.jallatro.moto3d2.ninegame.test;

import java.io.OutputStream;
import java.io.PrintStream;

/**
 * A print stream whose println methods discard their output.
 */
final class SilentPrintStream 
	extends 
		PrintStream
{
	@Override
	public final void println(final char value)
	{
	}

	@Override
	public final void println(final char[] chars)
	{
	}

	@Override
	public final void println(final double value)
	{
	}

	@Override
	public final void println(final float value)
	{
	}

	@Override
	public final void println(final int value)
	{
	}

	@Override
	public final void println(final long value)
	{
	}

	@Override
	public final void println(final Object value)
	{
	}

	@Override
	public final void println(final String text)
	{
	}

	@Override
	public final void println(final boolean value)
	{
	}

	SilentPrintStream(final OutputStream stream)
	{
		// Uses the PrintStream constructor that does not flush automatically.
		super(stream);
	}
}
