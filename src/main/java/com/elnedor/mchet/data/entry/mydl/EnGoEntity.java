package com.elnedor.mchet.data.entry.mydl;

/**
 * The account returned on register (/api/public/register): the same reply as login.
 */
public class EnGoEntity extends EnRollEntity {
}
