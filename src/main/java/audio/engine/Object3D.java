/*
 * Passes the handle to Audio360JNI.Object3D_SWIGUpcast; the constructor stores no field.
 */
package audio.engine;

import com.twobigears.audio360.Audio360JNI;

public class Object3D {

	public Object3D(long handle, boolean owns) {
		Audio360JNI.Object3D_SWIGUpcast(handle);
	}

}
