/*
 * Keys for the seven theme colors that App reads from a Division.
 */
package com.elrobex.mbok;

/**
 * external id api
 */
public enum ColorsFromApi {
    colorbgup,
    colorbgdn,
    colorbgsel,
    colorfnt1,
    colorfnt2,
    colorfnt3,
    colorsel
}
