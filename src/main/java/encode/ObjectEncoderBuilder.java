/*
 * Collects encoders per class and builds an Encoder that writes an object through ObjectWriter
 * using them. Object encoders and simple value encoders live in separate maps, and registering a
 * class in one removes it from the other, so each class has at most one encoder. A new builder
 * starts with simple encoders for String, Boolean and Date, and a default encoder that throws
 * EncodingException for any other type. The Encoder returned by createWriter reads the maps and
 * settings on every write, so later registrations also affect writers already created.
 */
package encode;

import java.io.IOException;
import java.io.Writer;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import encoders.Encoder;
import encoders.EncodingException;
import encoders.ObjectEncoder;
import encoders.ObjectEncoderContext;
import encoders.ValueEncoder;
import encoders.ValueEncoderContext;
import config.Configurable;
import config.Configurator;

public final class ObjectEncoderBuilder implements Configurable<ObjectEncoderBuilder>
{
	/**
	 * Default fallback: reports the unencodable type by its canonical class name.
	 */
	private static final ObjectEncoder<Object> unsupportedEncoder = ((targetObject, context) -> throwUnsupported(targetObject, context));
	private static final ValueEncoder<String> stringEncoder = ((str, context) -> writeString(str, context));
	private static final ValueEncoder<Boolean> booleanEncoder = ((bool, context) -> writeBoolean(bool, context));
	private static final IsoDateEncoder dateEncoder = new IsoDateEncoder();

	private final Map<Class<?>, ObjectEncoder<?>> encoders = new HashMap<Class<?>, ObjectEncoder<?>>();
	private final Map<Class<?>, ValueEncoder<?>> simpleEncoders = new HashMap<Class<?>, ValueEncoder<?>>();

	private ObjectEncoder<Object> defaultEncoder = unsupportedEncoder;
	private boolean ignoreNulls = false;

	/**
	 * The built-in String, Boolean and Date encoders can be replaced by registering another
	 * encoder for the same class.
	 */
	public ObjectEncoderBuilder()
	{
		registerSimpleEncoder(String.class, stringEncoder);
		registerSimpleEncoder(Boolean.class, booleanEncoder);
		registerSimpleEncoder(Date.class, dateEncoder);
	}

	private static void throwUnsupported(Object targetObject, ObjectEncoderContext context) throws IOException
	{
		throw new EncodingException("Couldn't find encoder for type " + targetObject.getClass().getCanonicalName());
	}

	private static void writeString(String str, ValueEncoderContext context) throws IOException
	{
		context.add(str);
	}

	private static void writeBoolean(Boolean bool, ValueEncoderContext context) throws IOException
	{
		context.add(bool);
	}

	public Encoder createWriter()
	{
		return new Encoder()
		{
			@Override
			public void write(Object targetObject, Writer writer) throws IOException
			{
				// A fresh ObjectWriter is made per call and flushed after writing, so nothing
				// carries over between writes.
				ObjectWriter renderer = new ObjectWriter(writer, encoders, simpleEncoders, defaultEncoder, ignoreNulls);
				renderer.write(targetObject, false);
				renderer.flush();
			}
		};
	}

	public ObjectEncoderBuilder configure(Configurator<? super ObjectEncoderBuilder> configurator)
	{
		configurator.configure(this);
		return this;
	}

	public ObjectEncoderBuilder setIgnoreNulls(boolean ignoreNulls)
	{
		this.ignoreNulls = ignoreNulls;
		return this;
	}

	@Override
	public <T> ObjectEncoderBuilder registerEncoder(Class<T> clazz, ObjectEncoder<? super T> encoder)
	{
		// Removing the class from the other map keeps a class from having both an object encoder
		// and a simple encoder.
		encoders.put(clazz, encoder);
		simpleEncoders.remove(clazz);
		return this;
	}

	public <T> ObjectEncoderBuilder registerSimpleEncoder(Class<T> clazz, ValueEncoder<? super T> encoder)
	{
		simpleEncoders.put(clazz, encoder);
		encoders.remove(clazz);
		return this;
	}

	/////////////////////////
	// Support encoders
	/////////////////////////

	private final static class IsoDateEncoder implements ValueEncoder<Date>
	{
		/**
		 * Writes UTC with millisecond precision and a literal Z, e.g. the epoch instant becomes
		 * "1970-01-01T00:00:00.000Z". The US locale keeps the digits in ASCII.
		 */
		private static final DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
		static
		{
			dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
		}

		@Override
		public void encode(Date date, ValueEncoderContext context) throws IOException
		{
			context.add(dateFormat.format(date));
		}
	}
}
