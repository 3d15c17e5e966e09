/*
 * Immutable value holding a post id, a status string and a float progress, with
 * kotlinx.serialization support written out by hand. Serialization goes Companion.serializer() to
 * the shared Serializer, whose serialize opens a structure, lets write$Self emit elements 0, 1 and
 * 2, then closes it. Deserialization reads the same indices, either in order or through an index
 * loop, records each one read in a bit mask, and hands everything to the marker constructor, which
 * rejects the object unless all three bits are set. Element order in the descriptor,
 * childSerializers, write$Self and deserialize must stay the same.
 */
package app.offline.ui;

import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.FloatSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;

final class Download {
   /**
    * Static entry point; its serializer() returns the single Serializer.INSTANCE and never builds
    * a new one.
    */
   public static final Download.Companion Companion = new Download.Companion(null);
   private final int postId;
   private final String status;
   private final float progress;

   public Download(int postId, String status, float progress) {
      // A null status is rejected with an exception before any field is assigned, so equals and
      // hashCode can call status methods without a null check.
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(status, "status");
      this.postId = postId;
      this.status = status;
      this.progress = progress;
   }

   // Used by the generated serializer; all three fields (mask 7) must have been read.
   public Download(int seenFields, int postId, String status, float progress, SerializationConstructorMarker serializationConstructorMarker) {
      // Worked example: input carrying only postId and progress gives seenFields 1|4 = 5, and 5 &
      // 7 = 5 is not 7, so the missing-field exception is thrown. Because status is set only where
      // bit 2 is also set, this check is what keeps a null status from being stored.
      if (7 != (seenFields & 7)) {
         PluginExceptionsKt.throwMissingFieldException(seenFields, 7, Download.Serializer.INSTANCE.getDescriptor());
      }

      this.postId = postId;
      this.status = status;
      this.progress = progress;
   }

   /**
    * Writes elements in index order 0, 1, 2; these indices must match the order addElement
    * registers names in and the indices deserialize reads.
    */
   public static final void write$Self(Download self, CompositeEncoder output, SerialDescriptor serialDesc) {
      output.encodeIntElement(serialDesc, 0, self.postId);
      output.encodeStringElement(serialDesc, 1, self.status);
      output.encodeFloatElement(serialDesc, 2, self.progress);
   }

   @Override
   public String toString() {
      return "Download(postId=" + this.postId + ", status=" + this.status + ", progress=" + this.progress + ")";
   }

   @Override
   public int hashCode() {
      // Uses all three fields, as equals does, so equal objects hash alike; Float.hashCode agrees
      // with Float.compare on NaN and on 0.0f versus -0.0f.
      return (Integer.hashCode(this.postId) * 31 + this.status.hashCode()) * 31 + Float.hashCode(this.progress);
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Download)) {
         return false;
      } else {
         Download download = (Download)other;
         if (this.postId != download.postId) {
            return false;
         } else if (!kotlin.jvm.internal.Intrinsics.areEqual(this.status, download.status)) {
            return false;
         } else {
            // Float.compare rather than == makes a NaN progress equal to itself and keeps 0.0f and
            // -0.0f apart, matching Float.hashCode.
            return Float.compare(this.progress, download.progress) == 0;
         }
      }
   }

   public static final class Serializer implements GeneratedSerializer {
      public static final Download.Serializer INSTANCE = new Download.Serializer();
      private static final PluginGeneratedSerialDescriptor descriptor;

      private Serializer() {
      }

      @Override
      public KSerializer[] childSerializers() {
         // Returned in element index order: int for postId, String for status, float for progress.
         return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, FloatSerializer.INSTANCE};
      }

      public void serialize(Encoder encoder, Download value) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(encoder, "encoder");
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, "value");
         SerialDescriptor serialDesc = this.getDescriptor();
         // write$Self must run between beginStructure and endStructure, on the CompositeEncoder
         // that beginStructure returned.
         CompositeEncoder output = encoder.beginStructure(serialDesc);
         Download.write$Self(value, output, serialDesc);
         output.endStructure(serialDesc);
      }

      @Override
      public void serialize(Encoder encoder, Object value) {
         // Bridge for untyped callers; a value that is not a Download fails the cast with
         // ClassCastException.
         this.serialize(encoder, (Download)value);
      }

      @Override
      public Download deserialize(Decoder decoder) {
         kotlin.jvm.internal.Intrinsics.checkNotNullParameter(decoder, "decoder");
         SerialDescriptor serialDesc = this.getDescriptor();
         CompositeDecoder input = decoder.beginStructure(serialDesc);
         int postId;
         float progress;
         String status;
         int seenFields;
         // In sequential mode the decoder supplies all elements in declaration order, so each is
         // read directly and the mask is set to 7 without tracking.
         if (input.decodeSequentially()) {
            postId = input.decodeIntElement(serialDesc, 0);
            status = input.decodeStringElement(serialDesc, 1);
            progress = input.decodeFloatElement(serialDesc, 2);
            seenFields = 7;
         } else {
            // Placeholder values for fields that never arrive; they are never stored, because the
            // constructor throws when any bit is missing.
            progress = 0.0F;
            status = null;
            boolean readMore = true;
            postId = 0;
            seenFields = 0;
            // Each decoded field sets its bit in seenFields; -1 ends the structure.
            while (readMore) {
               int index = input.decodeElementIndex(serialDesc);
               switch (index) {
                  case -1:
                     readMore = false;
                     break;
                  case 0:
                     postId = input.decodeIntElement(serialDesc, 0);
                     seenFields |= 1;
                     break;
                  case 1:
                     status = input.decodeStringElement(serialDesc, 1);
                     seenFields |= 2;
                     break;
                  case 2:
                     progress = input.decodeFloatElement(serialDesc, 2);
                     seenFields |= 4;
                     break;
                  // Any index outside 0 to 2 aborts decoding; a repeated index overwrites the
                  // earlier value and sets the same bit again.
                  default:
                     throw new UnknownFieldException(index);
               }
            }
         }

         // The structure is closed before the object is built, so a missing-field error comes only
         // after the decoder has consumed the whole structure.
         input.endStructure(serialDesc);
         return new Download(seenFields, postId, status, progress, null);
      }

      @Override
      public SerialDescriptor getDescriptor() {
         return descriptor;
      }

      @Override
      public KSerializer[] typeParametersSerializers() {
         return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
      }

      static {
         // Three elements, each added with false as the optional flag, so every one is required;
         // the names are matched to indices by the order of these calls.
         PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("com.ixlator.wla.android.offline.ui.Download", INSTANCE, 3);
         descriptorBuilder.addElement("postId", false);
         descriptorBuilder.addElement("status", false);
         descriptorBuilder.addElement("progress", false);
         descriptor = descriptorBuilder;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final KSerializer serializer() {
         return Download.Serializer.INSTANCE;
      }

      /**
       * Only forwards to the private constructor; the static Companion field uses it with a null
       * marker.
       */
      public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
         this();
      }
   }
}
