/*
 * Stands in for AppLovin's com.applovin.impl.mediation.MediationServiceImpl: the ordering of mediated network names.
 */
package com.applovin.impl.mediation;

public class MediationServiceImpl {
    public static int b(String left, String right) {
        return left.compareToIgnoreCase(right);
    }
}
