package com.melrinix.chinamproject.vo;

/**
 * One comment on a shared profile: the profile's owner and name, who wrote it and what.
 */
public class CommentVO {

	private String userId;
	private String profileName;
	/**
	 * The commenter's id, shown above the comment text, for example "lee".
	 */
	private String writer;
	private String comment;

	public void setUserId(String userId) {
		this.userId = userId;
	}
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	public String getWriter() {
		return writer;
	}
	public void setWriter(String writer) {
		this.writer = writer;
	}
	public String getComment() {
		return comment;
	}
	public void setComment(String comment) {
		this.comment = comment;
	}
}
