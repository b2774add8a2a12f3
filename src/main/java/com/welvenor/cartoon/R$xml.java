/*
 * Declares no xml IDs, leaving R$xml without any field to read.
 */
package com.welvenor.cartoon;

public final class R$xml {}
