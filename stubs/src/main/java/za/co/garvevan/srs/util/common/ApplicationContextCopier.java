// Stand-in for the SRS utility ApplicationContextCopier: makes an independent (deep) copy of an application context.
package za.co.garvevan.srs.util.common;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import za.co.garvevan.common.domain.ApplicationContext;
import za.co.garvevan.exceptions.ExceptionUtils;
import za.co.garvevan.exceptions.SystemException;

public class ApplicationContextCopier {

	private static final ApplicationContextCopier INSTANCE = new ApplicationContextCopier();

	public static ApplicationContextCopier getInstance() {
		return INSTANCE;
	}

	/** A copy made by serialising the context, so changes to the copy (dates, custom properties) leave the original alone. */
	public ApplicationContext copy(ApplicationContext appContext) {
		try {
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			out.writeObject(appContext);
			out.close();
			ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()));
			return (ApplicationContext) in.readObject();
		} catch (IOException e) {
			throw new SystemException("Could not copy the application context", 0, ExceptionUtils.ERROR, e);
		} catch (ClassNotFoundException e) {
			throw new SystemException("Could not copy the application context", 0, ExceptionUtils.ERROR, e);
		}
	}
}
