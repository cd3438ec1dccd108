package com.fenvetro.user.bean;

import java.io.Serializable;

/**
 * A page of videos.
 */
public class RecommendVideoBean implements Serializable {

}
