package com.welvenor.cartoon;

public final class R$font {}
