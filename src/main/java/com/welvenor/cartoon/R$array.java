/*
 * Holds no array IDs, so naming a field of R$array will not compile.
 */
package com.welvenor.cartoon;

public final class R$array {}
