/*
 * Empty holder for dimension resource ids; R.init assigns none here.
 */
package com.nd.dianjin.r;

public final class R$dimen {
}
