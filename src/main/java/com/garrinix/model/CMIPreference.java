/*
 * Stores one set of learner preferences under a string key that the caller sets. CMIRegistration
 * reaches it through an auto-refreshed foreign field, and ContentResultData.toJSON writes
 * language, text, audio and speed under cmipreference.
 */
package com.garrinix.model;

import com.j256.ormlite.field.DatabaseField;
import java.math.BigDecimal;
import java.math.BigInteger;

/**
 * Learner preferences (cmi.student_preference) of a registration. Stored through ORMLite.
 */
public class CMIPreference extends AuditObject
{
	/**
	 * Primary key assigned by the caller rather than generated; toJSON writes it as the id.
	 */
	@DatabaseField(id = true)
	private String preferenceLocalId;

	@DatabaseField
	private String language;

	/**
	 * BigInteger, unlike audio and speed; toJSON writes null when it is unset.
	 */
	@DatabaseField
	private BigInteger text;

	@DatabaseField
	private BigDecimal audio;

	@DatabaseField
	private BigDecimal speed;

	public String getPreferenceLocalId()
	{
		return preferenceLocalId;
	}

	public void setPreferenceLocalId(String preferenceLocalId)
	{
		this.preferenceLocalId = preferenceLocalId;
	}

	public String getLanguage()
	{
		return language;
	}

	public void setLanguage(String language)
	{
		this.language = language;
	}

	public BigInteger getText()
	{
		return text;
	}

	public void setText(BigInteger text)
	{
		this.text = text;
	}

	public BigDecimal getAudio()
	{
		return audio;
	}

	public void setAudio(BigDecimal audio)
	{
		this.audio = audio;
	}

	public BigDecimal getSpeed()
	{
		return speed;
	}

	public void setSpeed(BigDecimal speed)
	{
		this.speed = speed;
	}
}
