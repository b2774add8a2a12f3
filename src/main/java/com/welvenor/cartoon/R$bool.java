/*
 * Empty: R$bool has no fields, so no bool ID can be read from it.
 */
package com.welvenor.cartoon;

public final class R$bool {}
