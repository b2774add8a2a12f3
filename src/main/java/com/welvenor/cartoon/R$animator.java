/*
 * Declares no constants, so any reference to a field of R$animator fails to compile.
 */
package com.welvenor.cartoon;

public final class R$animator {}
