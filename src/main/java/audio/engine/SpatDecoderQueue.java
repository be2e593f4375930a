/*
 * Takes a native queue pointer, keeps it, keeps its upcast interface pointer, and passes that
 * pointer upcast once more to the Object3D constructor.
 */
package audio.engine;

import com.twobigears.audio360.Audio360JNI;

public class SpatDecoderQueue extends Object3D {
	public transient long interfaceHandle;
	public transient long queueHandle;

	public SpatDecoderQueue(long queue, boolean owns) {
		super(Audio360JNI.SpatDecoderInterface_SWIGUpcast(Audio360JNI.SpatDecoderQueue_SWIGUpcast(queue)), owns);
		interfaceHandle = Audio360JNI.SpatDecoderQueue_SWIGUpcast(queue);
		queueHandle = queue;
	}
}
