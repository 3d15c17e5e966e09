package app.offline.ui;

import Jd.I_2;
import Jd.e0_2;
import Jd.f0_2;
import Jd.p0_2;
import Jd.t0_2;

import kotlinx.serialization.UnknownFieldException;

/**
 * Immutable value for one post's download: post id, status label and progress. equals and hashCode
 * both use all three fields.
 */
final class Download {
   public static final Download.Companion Companion = new Download.Companion(null);
   private final int postId;
   private final String status;
   private final float progress;

   /**
    * status must be non-null. postId and progress are stored as given, with no range check.
    */
   public Download(int postId, String status, float progress) {
      id.t_2.h(status, "status");
      this.postId = postId;
      this.status = status;
      this.progress = progress;
   }

   // Used by the generated serializer; all three fields (mask 7) must have been read.
   public Download(int seenFields, int postId, String status, float progress, p0_2 serializationConstructorMarker) {
      // 7 is 1 | 2 | 4, one bit each for postId, status and progress. If any bit is missing,
      // e0_2.a is called before any field is assigned.
      if (7 != (seenFields & 7)) {
         e0_2.a(seenFields, 7, Download.Serializer.INSTANCE.a());
      }

      this.postId = postId;
      this.status = status;
      this.progress = progress;
   }

   /**
    * Indices 0, 1 and 2 written here must match the element order in the static descriptor block
    * and the indices read in d.
    */
   public static final void write$Self(Download self, Id.d_2 output, Hd.f_2 serialDesc) {
      output.A(serialDesc, 0, self.postId);
      output.C(serialDesc, 1, self.status);
      output.w(serialDesc, 2, self.progress);
   }

   @Override
   public String toString() {
      return "Download(postId=" + this.postId + ", status=" + this.status + ", progress=" + this.progress + ")";
   }

   @Override
   public int hashCode() {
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
         } else if (!id.t_2.d(this.status, download.status)) {
            return false;
         } else {
            // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike
            // ==. This keeps equals consistent with Float.hashCode.
            return Float.compare(this.progress, download.progress) == 0;
         }
      }
   }

   public static final class Serializer implements Jd.z_2 {
      public static final Download.Serializer INSTANCE = new Download.Serializer();
      private static final f0_2 descriptor;

      private Serializer() {
      }

      @Override
      public Fd.b_2[] e() {
         // Array order must follow element indices 0 to 2 as declared in the static block.
         return new Fd.b_2[]{I_2.a, t0_2.a, Jd.y_2.a};
      }

      public void serialize(Id.f_2 encoder, Download value) {
         id.t_2.h(encoder, "encoder");
         id.t_2.h(value, "value");
         Hd.f_2 serialDesc = this.a();
         Id.d_2 output = encoder.d(serialDesc);
         Download.write$Self(value, output, serialDesc);
         output.b(serialDesc);
      }

      @Override
      public void c(Id.f_2 encoder, Object value) {
         this.serialize(encoder, (Download)value);
      }

      @Override
      public Download d(Id.e_2 decoder) {
         id.t_2.h(decoder, "decoder");
         Hd.f_2 serialDesc = this.a();
         Id.c_2 input = decoder.d(serialDesc);
         int postId;
         float progress;
         String status;
         int seenFields;
         // Here the three fields are read by index in order, so seenFields is set to 7 directly.
         if (input.x()) {
            postId = input.z(serialDesc, 0);
            status = input.j(serialDesc, 1);
            progress = input.g(serialDesc, 2);
            seenFields = 7;
         } else {
            progress = 0.0F;
            status = null;
            boolean readMore = true;
            postId = 0;
            seenFields = 0;
            // Each decoded field sets its bit in seenFields; -1 ends the structure.
            while (readMore) {
               int index = input.y(serialDesc);
               switch (index) {
                  case -1:
                     readMore = false;
                     break;
                  case 0:
                     postId = input.z(serialDesc, 0);
                     seenFields |= 1;
                     break;
                  case 1:
                     status = input.j(serialDesc, 1);
                     seenFields |= 2;
                     break;
                  case 2:
                     progress = input.g(serialDesc, 2);
                     seenFields |= 4;
                     break;
                  default:
                     // Any index other than -1, 0, 1 or 2 fails decoding.
                     throw new UnknownFieldException(index);
               }
            }
         }

         input.b(serialDesc);
         // The null marker selects the constructor that checks seenFields against mask 7.
         return new Download(seenFields, postId, status, progress, null);
      }

      @Override
      public Hd.f_2 a() {
         return descriptor;
      }

      @Override
      public Fd.b_2[] b() {
         return Jd.z_2.a_2.a(this);
      }

      static {
         // The serial name and element names make up the encoded form, so renaming them changes
         // it. false registers each of the three elements as required.
         f0_2 descriptorBuilder = new f0_2("com.ixlator.wla.android.offline.ui.Download", INSTANCE, 3);
         descriptorBuilder.n("postId", false);
         descriptorBuilder.n("status", false);
         descriptorBuilder.n("progress", false);
         descriptor = descriptorBuilder;
      }
   }

   public static final class Companion {
      private Companion() {
      }

      public final Fd.b_2 serializer() {
         return Download.Serializer.INSTANCE;
      }

      public Companion(id.k_2 marker) {
         this();
      }
   }
}
