package com.elnedor.mchet.data.entry.adenter;

/**
 * Result of /api/public/get_sys_conf when read as an object (getAdSysConf).
 */
public class AdSysConfEntry {
}
