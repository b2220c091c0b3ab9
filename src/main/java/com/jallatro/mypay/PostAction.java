/*
 * Pending post kinds; ShareLinkTask stores POST_STATUS_UPDATE when it cannot share.
 */
package com.jallatro.mypay;

/**
 * Enum class defines post type
 */
enum PostAction {
	NONE, POST_PHOTO, POST_STATUS_UPDATE;
}
