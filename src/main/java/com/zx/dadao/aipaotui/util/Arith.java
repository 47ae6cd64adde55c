/*
 * Each method converts both doubles through Double.toString to BigDecimal, computes exactly and
 * rounds back to double. For example, add(0.1, 0.2) gives 0.3, where plain double addition gives
 * 0.30000000000000004.
 */
package com.zx.dadao.aipaotui.util;

import java.math.BigDecimal;

/**
 * Exact decimal arithmetic on doubles, through BigDecimal.
 */
public class Arith {

	public static double add(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.add(b2).doubleValue();
	}

	public static double mul(double v1, double v2) {
		BigDecimal b1 = new BigDecimal(Double.toString(v1));
		BigDecimal b2 = new BigDecimal(Double.toString(v2));
		return b1.multiply(b2).doubleValue();
	}
}
