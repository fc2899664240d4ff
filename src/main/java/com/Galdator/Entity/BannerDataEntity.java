package com.Galdator.Entity;

import java.io.Serializable;

/**
 * One home-page banner item, as BannerEntity's data list holds it.
 */
public class BannerDataEntity implements Serializable {
}
