/*
 * Enumerates player failure kinds as MessageSource values, each holding a fixed text that
 * getMessage returns, while the argument-taking getMessage returns one constant string for every
 * constant.
 */
package com.garrinix.anywhere.player;

import app.messages.MessageSource;

public enum PlayerException implements MessageSource
{
	PlayerAlreadyLaunchedException ("Launch Player Exception"),
	ActivityTreeBuildFailedException ("ActivityTree Build Exception"),
	GeneralPlayerLaunchFailureException ("Launch Failure Exception"),
	ContentUnavailableException ("Content Not Available"),
	;
	
	private String message;
	
	@Override
	public String getMessage()
	{
		return message;
	}
	
	@Override
	public String getMessage(Object[] arguments)
	{
		return "Error Message";
	}
	
	PlayerException (String message)
	{
		this.message =message;	
	}
	
	
}
