package dalletia.bridge;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;

/**
 * A message between the players of a Nextpeer tournament. Encoded as the type (an int), then the
 * fields of that type, in big-endian order.
 */
public abstract class P2PMessage {
	public int type;

	public abstract byte[] encode();

	/**
	 * Gives back the message that encode wrote, or null for null, short or unknown bytes.
	 */
	public static P2PMessage tryToDecodeOrNull(byte[] data) {
		if (data == null)
			return null;
		ByteBuffer buffer = ByteBuffer.wrap(data);
		try {
			// ByteBuffer reads big-endian by default, the same order encode writes. Bytes left
			// over after the fields are ignored.
			switch (buffer.getInt()) {
			case 1:
				return new P2PMessagePlayerInfo(buffer.getFloat(), buffer.getFloat(),
						buffer.getInt(), buffer.getInt(), buffer.getInt());
			}
		} catch (BufferUnderflowException e) {
		}
		// Null is returned both for an unknown type and for bytes too short for their fields.
		return null;
	}

	public static class P2PMessagePlayerInfo extends P2PMessage {
		public float x;
		public float y;
		public int alive;
		public int score;
		public int characterID;

		public P2PMessagePlayerInfo(float x, float y, int alive, int score, int characterID) {
			this.type = 1;
			this.x = x;
			this.y = y;
			this.alive = alive;
			this.score = score;
			this.characterID = characterID;
		}

		@Override
		public byte[] encode() {
			// 24 bytes: the type int, two floats and three ints, four bytes each.
			return ByteBuffer.allocate(24).putInt(type).putFloat(x).putFloat(y).putInt(alive)
					.putInt(score).putInt(characterID).array();
		}
	}
}
