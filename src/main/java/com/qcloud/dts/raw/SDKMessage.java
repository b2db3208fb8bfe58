/*
 * Defines seven protobuf wire messages for a dts client: a CommonReq header of four required
 * strings, five requests that embed it as com_req, and a CommonResp carrying retcode and errmsg.
 * Each message class parses through its static PARSER, which calls a private stream constructor.
 * Each is built by a nested Builder whose buildPartial copies values and has-bits into a new
 * message. An OrBuilder interface per type lets callers read a message or a Builder alike. The
 * static block at the end builds the descriptors and accessor tables that the message and builder
 * classes read for reflection.
 */
package com.qcloud.dts.raw;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessage;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageOrBuilder;
import com.google.protobuf.Parser;
import com.google.protobuf.SingleFieldBuilder;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectStreamException;

/**
 * Holder for the dts message types and their descriptors. It has only static members and a private
 * constructor.
 */
public final class SDKMessage
{
	/*
	 * The sdk's general request package
	 */
	public static final class CommonReq extends GeneratedMessage
			implements CommonReqOrBuilder
	{

		/**
		 * Presence comes from has-bit 0x1, not from the value. A field set to the empty string
		 * reports true and an absent one reports false, though getAccessKey returns the empty
		 * string for both.
		 */
		public boolean hasAccessKey()
		{
			return ((this.bitField0_ & 0x1) == 1);
		}

		/**
		 * The field holds either a String or the raw ByteString read from the wire. The decoded
		 * String is cached back only when the bytes are valid UTF-8. Otherwise every call decodes
		 * again and the original bytes stay in place, so re-serializing sends exactly what was
		 * received.
		 */
		public String getAccessKey()
		{
			Object ref = this.accessKey_;
			if (ref instanceof String)
			{
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			// toStringUtf8 replaces malformed sequences, so a String cached from invalid bytes
			// would encode back to different bytes. Skipping the cache in that case keeps the
			// received bytes for getAccessKeyBytes and writeTo.
			if (bs.isValidUtf8())
			{
				this.accessKey_ = s;
			}

			return s;
		}

		/**
		 * The counterpart of getAccessKey. A String is encoded once and the ByteString is cached,
		 * so repeated serialization does not re-encode. Only the stored representation changes,
		 * never the value.
		 */
		public ByteString getAccessKeyBytes()
		{
			Object ref = this.accessKey_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				// Storing the bytes in place of the String means a later getAccessKey decodes
				// again, so a caller that alternates the two getters pays one conversion per
				// switch.
				this.accessKey_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		/**
		 * Has-bit 0x2 for secret. It is true once the field was parsed or set, even when its value
		 * is empty.
		 */
		public boolean hasSecret()
		{
			return ((this.bitField0_ & 0x2) == 2);
		}

		/**
		 * Same lazy decode as getAccessKey: a parsed message keeps the raw bytes until the first
		 * call, and the String takes their place only when they are valid UTF-8.
		 */
		public String getSecret()
		{
			Object ref = this.secret_;
			if (ref instanceof String)
			{
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				this.secret_ = s;
			}

			return s;
		}

		/**
		 * Encodes a cached String once and keeps the bytes. Of the two calls made through writeTo,
		 * the first by getSerializedSize and the second for writing, the second finds the
		 * ByteString already stored.
		 */
		public ByteString getSecretBytes()
		{
			Object ref = this.secret_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.secret_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		/**
		 * Has-bit 0x4 for channel_id, tested by isInitialized and by both serialization methods.
		 */
		public boolean hasChannelId()
		{
			return ((this.bitField0_ & 0x4) == 4);
		}

		/**
		 * Returns the empty string when channel_id is unset, because initFields and the Builder
		 * both start from that default.
		 */
		public String getChannelId()
		{
			Object ref = this.channelId_;
			if (ref instanceof String)
			{
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				this.channelId_ = s;
			}

			return s;
		}

		/**
		 * After this runs, the field holds a ByteString until getChannelId caches a String again.
		 * For valid UTF-8, the value returned is the same either way.
		 */
		public ByteString getChannelIdBytes()
		{
			Object ref = this.channelId_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.channelId_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		/**
		 * Has-bit 0x8, the highest of the four bits CommonReq uses.
		 */
		public boolean hasSdkId()
		{
			return ((this.bitField0_ & 0x8) == 8);
		}

		/**
		 * When invalid UTF-8 bytes are stored, each call decodes afresh and returns text with
		 * replacement characters, and the bytes themselves stay untouched.
		 */
		public String getSdkId()
		{
			Object ref = this.sdkId_;
			if (ref instanceof String)
			{
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				this.sdkId_ = s;
			}

			return s;
		}

		/**
		 * Counterpart of getSdkId; it converts in the other direction and caches the ByteString.
		 */
		public ByteString getSdkIdBytes()
		{
			Object ref = this.sdkId_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.sdkId_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		/**
		 * Gives each string field the empty default. The stream constructor runs it before reading
		 * and the static block runs it on the default instance, so absent fields read as empty
		 * strings instead of null.
		 */
		private void initFields()
		{
			this.accessKey_ = "";
			this.secret_ = "";
			this.channelId_ = "";
			this.sdkId_ = "";
		}

		private byte memoizedIsInitialized = -1;

		/**
		 * memoizedIsInitialized is -1 until the first check, then 1 or 0. Caching is sound because
		 * has-bits are not changed after buildPartial hands the message out. All four fields are
		 * required; if any is missing, build() and parseFrom reject the message.
		 */
		public final boolean isInitialized()
		{
			// A cached answer returns at once. The has-bit checks below run only on the first call
			// for this instance.
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0)
			{
				return false;
			}

			// The checks stop at the first missing field, in field-number order. Only the outcome
			// is cached, not which field was missing.
			if (!(hasAccessKey()))
			{
				this.memoizedIsInitialized = 0;
				return false;
			}

			if (!(hasSecret()))
			{
				this.memoizedIsInitialized = 0;
				return false;
			}

			if (!(hasChannelId()))
			{
				this.memoizedIsInitialized = 0;
				return false;
			}

			if (!(hasSdkId()))
			{
				this.memoizedIsInitialized = 0;
				return false;
			}

			// Reached only when all four has-bits are set. Empty strings pass because presence,
			// not content, is tested.
			this.memoizedIsInitialized = 1;
			return true;
		}

		/**
		 * Emits the same fields in the same order that getSerializedSize counts, so the cached
		 * size matches the bytes written. A change to one of the two methods has to be mirrored in
		 * the other.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			// Called for its side effect of filling the memoized size caches before anything is
			// written. For string fields it also leaves each value cached in its ByteString form.
			getSerializedSize();
			// Only fields whose has-bit is set are written, in field-number order. An unset field
			// is omitted rather than sent as an empty string.
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeBytes(1, getAccessKeyBytes());
			}
			if ((this.bitField0_ & 0x2) == 2) {
				output.writeBytes(2, getSecretBytes());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				output.writeBytes(3, getChannelIdBytes());
			}
			if ((this.bitField0_ & 0x8) == 8) {
				output.writeBytes(4, getSdkIdBytes());
			}

			// Unknown fields kept from parsing are written after the known ones.
			getUnknownFields().writeTo(output);
		}

		private int memoizedSerializedSize = -1;

		/**
		 * -1 means not yet computed. Because the message does not change after it is built, the
		 * cached total stays valid. Worked example: a 5-byte ASCII accessKey costs
		 * computeBytesSize(1, ...) = 1 tag byte + 1 length byte + 5 = 7.
		 */
		public int getSerializedSize()
		{
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeBytesSize(1, getAccessKeyBytes());
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, getSecretBytes());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeBytesSize(3, getChannelIdBytes());
			}
			if ((this.bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.computeBytesSize(4, getSdkIdBytes());
			}
			// Unknown fields kept from parsing are counted as well, matching the bytes writeTo
			// appends after the known fields.
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size;
		}

		/**
		 * Java serialization goes through the base class's replacement form rather than through
		 * these fields directly.
		 */
		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * All parse overloads delegate to PARSER. Unlike parsePartialFrom, they reject a message
		 * that lacks any required field.
		 */
		public static CommonReq parseFrom(ByteString data)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data); 
		}
		public static CommonReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		   return PARSER.parseFrom(data, extensionRegistry); 
		}
		/**
		 * The whole array is read as one message, so any bytes after it are parsed as further
		 * fields rather than ignored.
		 */
		public static CommonReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
		   return PARSER.parseFrom(data); 
		}
		public static CommonReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		   return PARSER.parseFrom(data, extensionRegistry); 
		}
		/**
		 * Reads until the stream ends and so consumes everything left in it. parseDelimitedFrom is
		 * the form for several messages on one stream.
		 */
		public static CommonReq parseFrom(InputStream input) throws IOException {
		   return PARSER.parseFrom(input); 
		}
		public static CommonReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		   return PARSER.parseFrom(input, extensionRegistry); 
		}
		/**
		 * Reads a varint length prefix, then exactly that many bytes, so several messages can
		 * share one stream. Returns null when the stream is already at its end.
		 */
		public static CommonReq parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static CommonReq parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry); 
		}
		/**
		 * Parses from a CodedInputStream the caller already holds, reading until readTag returns 0
		 * at its end or at its current limit.
		 */
		public static CommonReq parseFrom(CodedInputStream input) throws IOException {
			return PARSER.parseFrom(input); 
		}
		public static CommonReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry); 
		}

		/**
		 * A new builder has no has-bits set and each string holds the empty default, so build()
		 * fails until all four fields are set.
		 */
		public static Builder newBuilder() {
		    return Builder.create(); 
		}
		public Builder newBuilderForType() {
		    return newBuilder(); 
		}

		/**
		 * Starts from an empty builder and merges the prototype, so only the prototype's set
		 * fields become set in the builder.
		 */
		public static Builder newBuilder(CommonReq prototype) {
		    return newBuilder().mergeFrom(prototype); 
		}
		/**
		 * The builder receives this message's set fields and unknown fields through mergeFrom.
		 * Editing it does not change this message.
		 */
		public Builder toBuilder() {
		    return newBuilder(this); 
		}

		/**
		 * Creates a builder nested under a parent builder, so changes made here are reported to
		 * the parent through onChanged.
		 */
		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		    Builder builder = new Builder(parent);
		    return builder;
		}

		/**
		 * Mutable form of CommonReq. Setters set a has-bit and call onChanged. build and
		 * buildPartial copy the current state into a new message, so the builder can go on being
		 * edited after a build.
		 */
		public static final class Builder extends
				GeneratedMessage.Builder<CommonReq.Builder>
				implements SDKMessage.CommonReqOrBuilder
		{
			/**
			 * Builder has-bits in the message's layout: 0x1 accessKey, 0x2 secret, 0x4 channelId,
			 * 0x8 sdkId. buildPartial copies the set ones into the result.
			 */
			private int bitField0_;

			/**
			 * Reads the descriptor that the outer class's static block assigned. Touching that
			 * field runs the block first if SDKMessage is not yet initialized.
			 */
			public static final Descriptors.Descriptor getDescriptor()
			{
				return SDKMessage.internal_static_dts_CommonReq_descriptor;
			}

			/**
			 * The table binds its accessors on first use. Passing both classes lets it find the
			 * message getters and the builder setters by name.
			 */
			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return SDKMessage.internal_static_dts_CommonReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.CommonReq.class, SDKMessage.CommonReq.Builder.class);
			}

			/**
			 * Private, so builders come only from newBuilder, toBuilder, clone or a parent
			 * builder.
			 */
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization()
			{
				if (CommonReq.alwaysUseFieldBuilders);
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Each negative mask clears one has-bit: -2 is ~0x1, -3 is ~0x2, -5 is ~0x4 and -9 is
			 * ~0x8. super.clear() runs first so that state kept by the base class is reset too.
			 */
			public Builder clear()
			{
				super.clear();
				this.accessKey_ = "";
				this.bitField0_ &= -2;
				this.secret_ = "";
				this.bitField0_ &= -3;
				this.channelId_ = "";
				this.bitField0_ &= -5;
				this.sdkId_ = "";
				this.bitField0_ &= -9;
				return this;
			}

			/**
			 * Goes through buildPartial, so a builder still missing required fields can be cloned
			 * without an exception.
			 */
			public Builder clone()
			{
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType()
			{
				return SDKMessage.internal_static_dts_CommonReq_descriptor;
			}

			public SDKMessage.CommonReq getDefaultInstanceForType()
			{
				return SDKMessage.CommonReq.getDefaultInstance();
			}

			/**
			 * Throws when any required field is missing. Use buildPartial to skip that check.
			 */
			public SDKMessage.CommonReq build()
			{
				// buildPartial runs first so that the exception can be made from the result and
				// name the required fields it lacks.
				SDKMessage.CommonReq result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			/**
			 * Copies every value, set or not, but only the has-bits that are set, so unset fields
			 * carry defaults and are not serialized. Unlike build(), it performs no required-field
			 * check. The String and ByteString values are shared with the builder; both types are
			 * immutable, so no copy is made.
			 */
			public SDKMessage.CommonReq buildPartial()
			{
				SDKMessage.CommonReq result = new SDKMessage.CommonReq(this);
				int from_bitField0_ = this.bitField0_;
				// Starts from zero so that only bits set in the builder reach the result. For
				// example, builder bits 0b0101 (access_key and channel_id) give result bits
				// 0b0101. secret and sdk_id are still copied below but read as unset.
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x1) == 1) {
					to_bitField0_ |= 1;
				}
				result.accessKey_ = this.accessKey_;
				if ((from_bitField0_ & 0x2) == 2) {
					to_bitField0_ |= 2;
				}
				result.secret_ = this.secret_;
				if ((from_bitField0_ & 0x4) == 4) {
					to_bitField0_ |= 4;
				}
				result.channelId_ = this.channelId_;
				if ((from_bitField0_ & 0x8) == 8) {
					to_bitField0_ |= 8;
				}
				result.sdkId_ = this.sdkId_;
				result.bitField0_ = to_bitField0_;
				// Called once the result is complete. This lets the base class mark this builder
				// clean, so its next change is again reported to a parent.
				onBuilt();
				return result;
			}

			/**
			 * A message of the same type takes the typed path below. Any other Message is merged
			 * by the base class through its descriptor.
			 */
			public Builder mergeFrom(Message other)
			{
				if (other instanceof SDKMessage.CommonReq) {
					return mergeFrom((SDKMessage.CommonReq)other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * Copies only the fields the other message has set. Set fields overwrite; unset fields
			 * leave this builder's values untouched. The identity check against the default
			 * instance skips the common empty case without walking any fields.
			 */
			public Builder mergeFrom(SDKMessage.CommonReq other)
			{
				if (other == SDKMessage.CommonReq.getDefaultInstance())
					return this;
				if (other.hasAccessKey()) {
					this.bitField0_ |= 1;
					// Copies the stored String or ByteString as it is, without decoding it.
					this.accessKey_ = other.accessKey_;
					onChanged();
				}
				if (other.hasSecret()) {
					this.bitField0_ |= 2;
					this.secret_ = other.secret_;
					onChanged();
				}
				if (other.hasChannelId()) {
					this.bitField0_ |= 4;
					this.channelId_ = other.channelId_;
					onChanged();
				}
				if (other.hasSdkId()) {
					this.bitField0_ |= 8;
					this.sdkId_ = other.sdkId_;
					onChanged();
				}
				// Unknown fields are merged rather than replaced, so ones already in this builder
				// are kept.
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			/**
			 * Not memoized, because a builder's fields keep changing.
			 */
			public final boolean isInitialized()
			{
				// Tests the same four has-bits as the message, in the same order. An empty but set
				// string passes.
				if (!(hasAccessKey())) {
					return false;
				}

				if (!(hasSecret())) {
					return false;
				}

				if (!(hasChannelId())) {
					return false;
				}

				if (!(hasSdkId())) {
					return false;
				}

				return true;
			}

			/**
			 * Parses into a fresh message, then merges it into this builder. On a parse error, the
			 * unfinished message carried by the exception is merged in the finally block before
			 * the exception propagates. The builder therefore keeps every field read before the
			 * failure.
			 */
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException
			{
				SDKMessage.CommonReq parsedMessage = null;
				try
				{
					// parsePartialFrom does not check required fields. Missing ones are caught
					// later by build().
					parsedMessage = SDKMessage.CommonReq.PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e)
				{
					// getUnfinishedMessage returns the partly filled message that the stream
					// constructor attached with setUnfinishedMessage before throwing.
					parsedMessage = (SDKMessage.CommonReq)e.getUnfinishedMessage();
					throw e;
				}
				finally {
					if (parsedMessage != null)
						mergeFrom(parsedMessage); 
				}

				return this; 
			}
			/**
			 * Holds a String after setAccessKey. It holds a ByteString after setAccessKeyBytes or
			 * after a merge from a parsed message. The getters convert between the two on demand.
			 */
			private Object accessKey_ = "";

			public boolean hasAccessKey()
			{
				return ((this.bitField0_ & 0x1) == 1);
			}

			/**
			 * Tests for the ByteString form first, the reverse of the message getter, with the
			 * same result and the same caching rule.
			 */
			public String getAccessKey()
			{
				Object ref = this.accessKey_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;

					String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.accessKey_ = s;
					}

					return s;
				}

				return ((String)ref);
			}

			/**
			 * Encodes a String once and stores the bytes in its place. buildPartial then passes
			 * that ByteString form on to the message.
			 */
			public ByteString getAccessKeyBytes()
			{
				Object ref = this.accessKey_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.accessKey_ = b;
					return b;
				}

				return ((ByteString)ref);
			}

			/**
			 * Rejects null; call clearAccessKey to unset the field. An empty string still counts
			 * as set and satisfies the required check.
			 */
			public Builder setAccessKey(String value)
			{
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.accessKey_ = value;
				onChanged();
				return this;
			}

			/**
			 * Drops the has-bit and restores the default instance's value, which initFields sets
			 * to the empty string.
			 */
			public Builder clearAccessKey()
			{
				this.bitField0_ &= -2;
				this.accessKey_ = SDKMessage.CommonReq.getDefaultInstance().getAccessKey();
				onChanged();
				return this;
			}

			/**
			 * Stores the bytes without UTF-8 validation. getAccessKey decodes them only when
			 * asked.
			 */
			public Builder setAccessKeyBytes(ByteString value)
			{
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 1;
				this.accessKey_ = value;
				onChanged();
				return this;
			}

			/**
			 * secret's value in either stored form. It starts as the empty string, so an unset
			 * field still reads as empty.
			 */
			private Object secret_ = "";

			/**
			 * Has-bit 0x2. Set by setSecret, setSecretBytes and the typed merge; cleared by
			 * clearSecret and clear.
			 */
			public boolean hasSecret()
			{
				return ((this.bitField0_ & 0x2) == 2);
			}

			/**
			 * Same logic as the message's getSecret: the decoded String is cached only when the
			 * stored bytes are valid UTF-8.
			 */
			public String getSecret()
			{
				Object ref = this.secret_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;

					String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.secret_ = s;
					}

					return s;
				}

				return ((String)ref);
			}

			/**
			 * Stores the encoded bytes back into secret_ in place of the String. getSecret
			 * restores a String on its next call.
			 */
			public ByteString getSecretBytes()
			{
				Object ref = this.secret_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.secret_ = b;
					return b;
				}

				return ((ByteString)ref);
			}

			/**
			 * Same rules as setAccessKey: null is rejected, and any string, including an empty
			 * one, marks the field as set.
			 */
			public Builder setSecret(String value)
			{
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.secret_ = value;
				onChanged();
				return this;
			}

			/**
			 * -3 is ~0x2, so only the secret bit is dropped. The value returns to the default
			 * instance's empty string.
			 */
			public Builder clearSecret()
			{
				this.bitField0_ &= -3;
				this.secret_ = SDKMessage.CommonReq.getDefaultInstance().getSecret();
				onChanged();
				return this;
			}

			/**
			 * Same as setAccessKeyBytes: the bytes are stored without UTF-8 validation and decoded
			 * only when getSecret is called.
			 */
			public Builder setSecretBytes(ByteString value)
			{
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 2;
				this.secret_ = value;
				onChanged();
				return this;
			}

			/**
			 * channel_id in either stored form; the empty string until set.
			 */
			private Object channelId_ = "";

			public boolean hasChannelId()
			{
				return ((this.bitField0_ & 0x4) == 4);
			}

			/**
			 * Returns the empty default for an unset field. Only hasChannelId tells whether the
			 * field is present.
			 */
			public String getChannelId()
			{
				Object ref = this.channelId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;

					String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.channelId_ = s;
					}

					return s;
				}

				return ((String)ref);
			}

			public ByteString getChannelIdBytes()
			{
				Object ref = this.channelId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.channelId_ = b;
					return b;
				}

				return ((ByteString)ref);
			}

			/**
			 * Null is rejected. An empty channel id still counts as present for isInitialized.
			 */
			public Builder setChannelId(String value)
			{
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 4;
				this.channelId_ = value;
				onChanged();
				return this;
			}

			/**
			 * -5 is ~0x4, so only the channel_id bit is dropped. build() then fails until
			 * channel_id is set again.
			 */
			public Builder clearChannelId()
			{
				this.bitField0_ &= -5;
				this.channelId_ = SDKMessage.CommonReq.getDefaultInstance().getChannelId();
				onChanged();
				return this;
			}

			/**
			 * Stores raw bytes and sets bit 0x4. No UTF-8 check is made until getChannelId decodes
			 * them.
			 */
			public Builder setChannelIdBytes(ByteString value)
			{
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 4;
				this.channelId_ = value;
				onChanged();
				return this;
			}

			/**
			 * sdk_id in either stored form, starting empty.
			 */
			private Object sdkId_ = "";

			public boolean hasSdkId()
			{
				return ((this.bitField0_ & 0x8) == 8);
			}

			/**
			 * Decodes a stored ByteString and caches the String only for valid UTF-8, as the other
			 * builder string getters do.
			 */
			public String getSdkId()
			{
				Object ref = this.sdkId_;
				if (!(ref instanceof String)) {
					ByteString bs = (ByteString)ref;

					String s = bs.toStringUtf8();
					if (bs.isValidUtf8())
					{
						this.sdkId_ = s;
					}

					return s;
				}

				return ((String)ref);
			}

			/**
			 * Keeps the encoded form after the first call. buildPartial hands that same ByteString
			 * to the message, which then serializes it without re-encoding.
			 */
			public ByteString getSdkIdBytes()
			{
				Object ref = this.sdkId_;
				if (ref instanceof String) {
					ByteString b = ByteString.copyFromUtf8((String)ref);
					this.sdkId_ = b;
					return b;
				}

				return ((ByteString)ref);
			}

			/**
			 * Null is rejected. An empty sdk id still counts as present for isInitialized.
			 */
			public Builder setSdkId(String value)
			{
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 8;
				this.sdkId_ = value;
				onChanged();
				return this;
			}

			/**
			 * -9 is ~0x8, which clears only the sdk_id bit; the empty default is restored.
			 */
			public Builder clearSdkId()
			{
				this.bitField0_ &= -9;
				this.sdkId_ = SDKMessage.CommonReq.getDefaultInstance().getSdkId();
				onChanged();
				return this;
			}

			/**
			 * Null is rejected. Any other ByteString, empty or not, marks sdk_id as present.
			 */
			public Builder setSdkIdBytes(ByteString value)
			{
				if (value == null) {
					throw new NullPointerException();
				}

				this.bitField0_ |= 8;
				this.sdkId_ = value;
				onChanged();
				return this;
			}
		}

		/**
		 * Returns the shared static PARSER, whose parsePartialFrom builds each message through the
		 * private stream constructor.
		 */
		public Parser<CommonReq> getParserForType() {
		   return PARSER; 
		}





		/**
		 * Takes the builder's unknown fields. Field values and has-bits are filled in afterwards
		 * by buildPartial.
		 */
		private CommonReq(GeneratedMessage.Builder<?> builder) {
		   super(builder);
		   this.unknownFields = builder.getUnknownFields();
		}
		/**
		 * Used only for the default instance. The flag just selects this overload; initFields runs
		 * in the static block.
		 */
		private CommonReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

		/**
		 * One shared instance with no has-bits set. The typed mergeFrom and mergeComReq compare
		 * against it by identity to take their fast paths.
		 */
		private static final CommonReq defaultInstance;
		public static CommonReq getDefaultInstance() {
		   return defaultInstance; 
		}

		public CommonReq getDefaultInstanceForType() {
		   return defaultInstance; 
		}

		/**
		 * Final, so each constructor assigns it exactly once. The stream constructor assigns it in
		 * its finally block, so a failed parse still leaves it set on the unfinished message.
		 */
		private final UnknownFieldSet unknownFields;
		public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

		/**
		 * Reads one CommonReq from the wire. Each field present sets its has-bit and stores the
		 * raw ByteString. Decoding to String is left to the getters, so malformed UTF-8 does not
		 * fail the parse. A repeated tag overwrites the earlier value, so the last occurrence
		 * wins.
		 */
		private CommonReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			// Defaults go in first, so fields absent from the input read as empty strings rather
			// than null.
			initFields();
			int mutable_bitField0_ = 0;
			// Unknown tags collect in this builder. They become the message's unknownFields in the
			// finally block.
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					// readTag returns 0 at end of input, which case 0 turns into loop exit. A tag
					// packs field number and wire type as field << 3 | type. For example, 10 =
					// 1<<3|2 is field 1 as length-delimited bytes; 18, 26 and 34 are fields 2, 3
					// and 4 the same way.
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						// Unknown tags are kept in unknownFields, so they survive a later
						// re-serialize. parseUnknownField returns false on an end-group tag, which
						// also stops the loop.
						default:
							if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
								break;
							done = true;
							break;
						case 10:
							// readBytes reads a varint length and then that many bytes. The value
							// is kept undecoded as a ByteString.
							ByteString bs = input.readBytes();
							this.bitField0_ |= 1;
							this.accessKey_ = bs;

							break;
						case 18:
							// Reuses bs, declared in case 10, because the cases share the switch's
							// scope.
							bs = input.readBytes();
							this.bitField0_ |= 2;
							this.secret_ = bs;

							break;
						case 26:
							bs = input.readBytes();
							this.bitField0_ |= 4;
							this.channelId_ = bs;

							break;
						// This is the last case, so reaching the end of the switch acts as its
						// break. Any case added after it needs an explicit break, or it will fall
						// through.
						case 34:
							bs = input.readBytes();
							this.bitField0_ |= 8;
							this.sdkId_ = bs;
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				// Attaches this half-filled message to the exception, so Builder.mergeFrom can
				// keep the fields read before the failure.
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				// Other I/O failures are rewrapped as InvalidProtocolBufferException, the only
				// checked exception this constructor declares. The new exception carries the same
				// partial message.
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally {
				// Runs on success and on failure alike, so a message attached to an exception
				// still has the unknown fields read so far.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor getDescriptor() {
		   return SDKMessage.internal_static_dts_CommonReq_descriptor; 
		}

		/**
		 * Binds the reflection accessors on first use. The table's names must keep matching the
		 * method names in this class.
		 */
		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return SDKMessage.internal_static_dts_CommonReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.CommonReq.class, SDKMessage.CommonReq.Builder.class);
		}

		/**
		 * AbstractParser builds the parseFrom and parseDelimitedFrom variants on top of
		 * parsePartialFrom. For the non-partial variants it checks required fields afterwards.
		 */
		public static Parser<CommonReq> PARSER = new AbstractParser<CommonReq>() {
			public SDKMessage.CommonReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new SDKMessage.CommonReq(input, extensionRegistry); 
			}
		};

		/**
		 * Has-bits: 0x1 accessKey, 0x2 secret, 0x4 channelId, 0x8 sdkId. A value counts only when
		 * its bit is set; otherwise it holds the default empty string.
		 */
		private int bitField0_;
		/**
		 * Field numbers for reflection and callers. They must agree with the numbers given to
		 * writeBytes and computeBytesSize and with the tags in the parsing switch.
		 */
		public static final int ACCESS_KEY_FIELD_NUMBER = 1;
		private Object accessKey_;
		public static final int SECRET_FIELD_NUMBER = 2;
		private Object secret_;
		public static final int CHANNEL_ID_FIELD_NUMBER = 3;
		private Object channelId_;
		public static final int SDK_ID_FIELD_NUMBER = 4;
		private Object sdkId_;

		static {
		   // Built with the boolean constructor, which reads no input, then given empty defaults.
		   // This runs when CommonReq is first initialized.
		   defaultInstance = new CommonReq(true);
		   defaultInstance.initFields(); 
		}
		private static final long serialVersionUID = 0L;
	}

	/**
	 * Read-only view shared by a message and its Builder, so callers can read fields from either
	 * one without building.
	 */
	public interface CommonReqOrBuilder extends MessageOrBuilder
	{
		boolean hasAccessKey();

		/**
		 * On a message this value does not change once built. On a Builder it reflects the current
		 * edits. Both return the empty string when the field is unset.
		 */
		String getAccessKey();

		/**
		 * Bytes form, for callers that need the exact stored bytes even when they are not valid
		 * UTF-8.
		 */
		ByteString getAccessKeyBytes();

		boolean hasSecret();

		String getSecret();

		ByteString getSecretBytes();

		boolean hasChannelId();

		String getChannelId();

		ByteString getChannelIdBytes();

		boolean hasSdkId();

		String getSdkId();

		ByteString getSdkIdBytes();
	}

	/*
	 * Checking if the client have the certification to access channel
	 */
	public static final class CheckAccessReq extends GeneratedMessage
			implements SDKMessage.CheckAccessReqOrBuilder
	{

		/**
		 * Bit 0x1 tracks com_req separately from its value, because an absent com_req is stored as
		 * the default CommonReq rather than null.
		 */
		public boolean hasComReq()
		{
			return ((this.bitField0_ & 0x1) == 1);
		}
		/**
		 * Returns the stored nested message. When com_req was not sent, this is the default
		 * CommonReq from initFields, whose has-bits are all clear.
		 */
		public SDKMessage.CommonReq getComReq() {
		   return this.comReq_; 
		}

		/**
		 * On a message this returns the same object as getComReq. Only the Builder version can
		 * return a live nested builder.
		 */
		public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
		   return this.comReq_; 
		}

		/**
		 * Points com_req at the shared default CommonReq, so reads of an absent field find an
		 * empty header instead of null.
		 */
		private void initFields() {
		   this.comReq_ = SDKMessage.CommonReq.getDefaultInstance(); 
		}

		private byte memoizedIsInitialized = -1;

		/**
		 * The nested check is memoized inside the CommonReq too, so later calls at either level
		 * return cached answers.
		 */
		public final boolean isInitialized() {
			byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0) {
				return false;
			}

			// com_req must be present and also complete in itself. A CheckAccessReq whose
			// CommonReq lacks any of its four fields therefore fails build() and parseFrom.
			if (!(hasComReq())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!(getComReq().isInitialized())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true; 
		}

		/**
		 * Writes com_req and then unknown fields; no other field is defined for this message.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1)
			{
				// writeMessage emits tag 10, then the nested message's length, taken from its
				// memoized size, then its bytes.
				output.writeMessage(1, this.comReq_);
			}
			getUnknownFields().writeTo(output); 
		}

		private int memoizedSerializedSize = -1;

		/**
		 * The nested size comes from comReq_.getSerializedSize, which is memoized in that message,
		 * so writeMessage later reuses the same figure.
		 */
		public int getSerializedSize()
		{
			int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				// computeMessageSize(1, m) = 1 tag byte + the varint length + m's size. For
				// example, a 30-byte CommonReq costs 1 + 1 + 30 = 32.
				size += CodedOutputStream.computeMessageSize(1, this.comReq_);
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size; 
		}

		protected Object writeReplace() throws ObjectStreamException {
			return super.writeReplace();
		}

		/**
		 * All variants delegate to PARSER, which rejects a result that lacks com_req or any of its
		 * four fields.
		 */
		public static CheckAccessReq parseFrom(ByteString data)
				throws InvalidProtocolBufferException
		{
			return PARSER.parseFrom(data); 
		}
		public static CheckAccessReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		   return PARSER.parseFrom(data, extensionRegistry); 
		}
		public static CheckAccessReq parseFrom(byte[] data) throws InvalidProtocolBufferException {
		   return PARSER.parseFrom(data); 
		}
		public static CheckAccessReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
		   return PARSER.parseFrom(data, extensionRegistry); 
		}
		public static CheckAccessReq parseFrom(InputStream input) throws IOException {
		   return PARSER.parseFrom(input); 
		}
		public static CheckAccessReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
		   return PARSER.parseFrom(input, extensionRegistry); 
		}
		public static CheckAccessReq parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input);
		}
		public static CheckAccessReq parseDelimitedFrom(InputStream input,
				ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry); 
		}
		public static CheckAccessReq parseFrom(CodedInputStream input) throws IOException {
			return PARSER.parseFrom(input); 
		}
		public static CheckAccessReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseFrom(input, extensionRegistry); 
		}

		public static Builder newBuilder() {
		   return Builder.create(); 
		}
		public Builder newBuilderForType() {
		   return newBuilder(); 
		}

		/**
		 * Goes through mergeFrom into an empty builder. There mergeComReq takes its replace branch
		 * and stores the prototype's com_req as it is.
		 */
		public static Builder newBuilder(CheckAccessReq prototype) {
		   return newBuilder().mergeFrom(prototype); 
		}
		/**
		 * The new builder holds this message's com_req. Edits made later through getComReqBuilder
		 * work on a nested builder seeded from it, not on this message.
		 */
		public Builder toBuilder() {
		   return newBuilder(this); 
		}

		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent) {
		   Builder builder = new Builder(parent);
		   return builder; 
		}

		/**
		 * Keeps com_req either as a finished CommonReq or, after getComReqBuilder, inside a
		 * SingleFieldBuilder holding a nested CommonReq.Builder. getComReq hides which of the two
		 * is active.
		 */
		public static final class Builder extends GeneratedMessage.Builder<CheckAccessReq.Builder> implements SDKMessage.CheckAccessReqOrBuilder
		{
			/**
			 * Only bit 0x1, for com_req, is used.
			 */
			private int bitField0_;

			public static final Descriptors.Descriptor getDescriptor()
			{
				return SDKMessage.internal_static_dts_CheckAccessReq_descriptor;
			}

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return SDKMessage.internal_static_dts_CheckAccessReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.CheckAccessReq.class, SDKMessage.CheckAccessReq.Builder.class);
			}

			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization()
			{
				// When the library flag asks for it, the nested field builder is created up front
				// instead of on first demand.
				if (CheckAccessReq.alwaysUseFieldBuilders)
					getComReqFieldBuilder();
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Follows the same storage rule as clearComReq, then drops the has-bit.
			 */
			public Builder clear()
			{
				super.clear();
				if (this.comReqBuilder_ == null)
					this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
				else {
					this.comReqBuilder_.clear();
				}
				this.bitField0_ &= -2;
				return this;
			}

			public Builder clone()
			{
				// The clone receives a built CommonReq, not this builder's field builder. Editing
				// either builder's com_req afterwards does not affect the other.
				return create().mergeFrom(buildPartial());
			}

			public Descriptors.Descriptor getDescriptorForType()
			{
				return SDKMessage.internal_static_dts_CheckAccessReq_descriptor;
			}

			public SDKMessage.CheckAccessReq getDefaultInstanceForType()
			{
				return SDKMessage.CheckAccessReq.getDefaultInstance();
			}

			public SDKMessage.CheckAccessReq build()
			{
				SDKMessage.CheckAccessReq result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result;
			}

			public SDKMessage.CheckAccessReq buildPartial()
			{
				SDKMessage.CheckAccessReq result = new SDKMessage.CheckAccessReq(this);
				int from_bitField0_ = this.bitField0_;
				int to_bitField0_ = 0;
				if ((from_bitField0_ & 0x1) == 1) {
					to_bitField0_ |= 1;
				}
				// With a field builder active, the nested value is produced from it. Otherwise the
				// stored message is shared as it is.
				if (this.comReqBuilder_ == null)
					result.comReq_ = this.comReq_;
				else {
					result.comReq_ = this.comReqBuilder_.build();
				}
				result.bitField0_ = to_bitField0_;
				onBuilt();
				return result;
			}

			public Builder mergeFrom(Message other)
			{
				if (other instanceof SDKMessage.CheckAccessReq) {
					return mergeFrom((SDKMessage.CheckAccessReq)other);
				}
				super.mergeFrom(other);
				return this;
			}

			/**
			 * The nested field is merged through mergeComReq rather than replaced, so fields set
			 * only on this side survive.
			 */
			public Builder mergeFrom(SDKMessage.CheckAccessReq other)
			{
				// Identity with the default instance returns at once. An equal but distinct empty
				// message still runs the checks and changes nothing.
				if (other == SDKMessage.CheckAccessReq.getDefaultInstance())
					return this;
				if (other.hasComReq()) {
					mergeComReq(other.getComReq());
				}
				mergeUnknownFields(other.getUnknownFields());
				return this;
			}

			public final boolean isInitialized()
			{
				// Not memoized. With a field builder active, getComReq produces a message from it
				// before the nested check runs.
				if (!(hasComReq())) {
					return false;
				}
				if (!(getComReq().isInitialized())) {
					return false;
				}
				return true;
			}

			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
					throws IOException
			{
				SDKMessage.CheckAccessReq parsedMessage = null;
				try
				{
					parsedMessage = SDKMessage.CheckAccessReq.PARSER.parsePartialFrom(input, extensionRegistry);
				}
				catch (InvalidProtocolBufferException e)
				{
					parsedMessage = (SDKMessage.CheckAccessReq)e.getUnfinishedMessage();
					throw e;
				}
				finally {
					if (parsedMessage != null)
						mergeFrom(parsedMessage); 
				}

				return this; 
			}
			/**
			 * Exactly one of comReq_ and comReqBuilder_ holds the value. comReq_ is used until
			 * getComReqFieldBuilder runs; after that comReqBuilder_ is used and comReq_ is null.
			 * Every accessor checks comReqBuilder_ first for this reason.
			 */
			private SDKMessage.CommonReq comReq_ = SDKMessage.CommonReq.getDefaultInstance();
			private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> comReqBuilder_;

			/**
			 * Set by setComReq, mergeComReq and getComReqBuilder; cleared by clearComReq and
			 * clear.
			 */
			public boolean hasComReq()
			{
				return ((this.bitField0_ & 0x1) == 1);
			}

			/**
			 * On the plain path this returns the stored message. With a field builder active, the
			 * message is produced from the nested builder.
			 */
			public SDKMessage.CommonReq getComReq()
			{
				if (this.comReqBuilder_ == null)
				{
					return this.comReq_;
				}
				return this.comReqBuilder_.getMessage();
			}

			/**
			 * Replaces the whole nested message, whereas mergeComReq combines it with what is
			 * already there.
			 */
			public Builder setComReq(SDKMessage.CommonReq value)
			{
				// On the plain path null is rejected here. On the field-builder path the value
				// goes straight to setMessage.
				if (this.comReqBuilder_ == null) {
					if (value == null) {
						throw new NullPointerException();
					}

					this.comReq_ = value;
					onChanged();
				} else {
					this.comReqBuilder_.setMessage(value);
				}

				// The bit is set on both paths, after the value is stored.
				this.bitField0_ |= 1;
				return this;
			}

			/**
			 * builderForValue.build() throws if the nested builder lacks required fields. The
			 * value is captured at this point, so later changes to builderForValue do not reach
			 * this message.
			 */
			public Builder setComReq(SDKMessage.CommonReq.Builder builderForValue)
			{
				if (this.comReqBuilder_ == null) {
					// build() throws before anything is stored, so a failed call leaves this
					// builder and its has-bit unchanged.
					this.comReq_ = builderForValue.build();
					onChanged();
				} else {
					this.comReqBuilder_.setMessage(builderForValue.build());
				}
				this.bitField0_ |= 1;
				return this;
			}

			/**
			 * Worked example: with com_req set to {secret=s} and value {access_key=a}, the merge
			 * branch yields a CommonReq with both fields set. buildPartial keeps it even though
			 * channel_id and sdk_id are still missing.
			 */
			public Builder mergeComReq(SDKMessage.CommonReq value)
			{
				if (this.comReqBuilder_ == null) {
					// Replaces the value outright when nothing was set yet or the current value is
					// the shared default instance. Otherwise it merges field by field: fields set
					// in value override, and unset ones keep the current contents.
					if (((this.bitField0_ & 0x1) != 1) || (this.comReq_ == SDKMessage.CommonReq.getDefaultInstance()))
					{
						this.comReq_ = value;
					}
					else this.comReq_ = SDKMessage.CommonReq.newBuilder(this.comReq_).mergeFrom(value).buildPartial();

					onChanged();
				} else {
					// On the field-builder path, the nested builder merges value into its current
					// state field by field.
					this.comReqBuilder_.mergeFrom(value);
				}
				this.bitField0_ |= 1;
				return this;
			}

			/**
			 * Resets com_req to the default CommonReq in whichever storage is active, then drops
			 * the has-bit.
			 */
			public Builder clearComReq()
			{
				if (this.comReqBuilder_ == null) {
					this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
					onChanged();
				} else {
					this.comReqBuilder_.clear();
				}
				this.bitField0_ &= -2;
				return this;
			}

			/**
			 * Marks com_req as set even if the caller never changes the returned builder. It also
			 * switches storage to the field builder permanently.
			 */
			public SDKMessage.CommonReq.Builder getComReqBuilder()
			{
				// Because the bit is set here, build() then requires all four CommonReq fields in
				// the returned builder, even if it is left untouched.
				this.bitField0_ |= 1;
				onChanged();
				return getComReqFieldBuilder().getBuilder();
			}

			/**
			 * When a field builder exists, this returns its live view, so reading does not force a
			 * build of the nested message.
			 */
			public SDKMessage.CommonReqOrBuilder getComReqOrBuilder()
			{
				// Without a field builder, this returns the stored message itself, the same object
				// that getComReq gives.
				if (this.comReqBuilder_ != null) {
					return this.comReqBuilder_.getMessageOrBuilder();
				}
				return this.comReq_;
			}

			/**
			 * Created lazily and seeded with the current value. Once it exists, it stays the
			 * single owner of the nested message for the rest of this builder's life.
			 */
			private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> getComReqFieldBuilder()
			{
				if (this.comReqBuilder_ == null) {
					// The field builder starts from the current value. getParentForChildren links
					// it back so its edits reach this builder, and isClean passes on whether this
					// builder has unreported changes.
					this.comReqBuilder_ = new SingleFieldBuilder(getComReq(), getParentForChildren(), isClean());

					// From here on the field builder owns the value. Any direct read of comReq_
					// would see null.
					this.comReq_ = null;
				}
				return this.comReqBuilder_;
			}
		}

		/**
		 * Returns the shared PARSER, which reads through the private stream constructor.
		 */
		public Parser<CheckAccessReq> getParserForType() {
		   return PARSER; 
		}





		private CheckAccessReq(GeneratedMessage.Builder<?> builder) {
		   super(builder);
		   this.unknownFields = builder.getUnknownFields();
		}
		private CheckAccessReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

		private static final CheckAccessReq defaultInstance;
		public static CheckAccessReq getDefaultInstance() {
		   return defaultInstance; 
		}

		public CheckAccessReq getDefaultInstanceForType() {
		   return defaultInstance; 
		}

		private final UnknownFieldSet unknownFields;
		public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

		/**
		 * Loops over tags until readTag returns 0 or parseUnknownField meets an end-group tag.
		 * Only tag 10 is recognized; other tags go to unknownFields.
		 */
		private CheckAccessReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			initFields();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
							if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
								break;
							done = true;
							break;
						// A second com_req on the wire is merged into the first rather than
						// replacing it. The earlier value becomes a builder, the new one is merged
						// over it, and buildPartial keeps the result even if required fields are
						// still missing.
						case 10:
							SDKMessage.CommonReq.Builder subBuilder = null;
							if ((this.bitField0_ & 0x1) == 1) {
								subBuilder = this.comReq_.toBuilder();
							}
							// readMessage limits reading to the nested length prefix and parses
							// partially. A CommonReq missing fields is therefore accepted here and
							// judged later by isInitialized.
							this.comReq_ = input.readMessage(SDKMessage.CommonReq.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.comReq_);
								this.comReq_ = subBuilder.buildPartial();
							}

							this.bitField0_ |= 1;
					}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally {
				// Runs whether the loop ended normally or by an exception, so the unfinished
				// message attached to an error carries its unknown fields.
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor getDescriptor() {
		   return SDKMessage.internal_static_dts_CheckAccessReq_descriptor; 
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return SDKMessage.internal_static_dts_CheckAccessReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.CheckAccessReq.class, SDKMessage.CheckAccessReq.Builder.class);
		}

		public static Parser<CheckAccessReq> PARSER = new AbstractParser<CheckAccessReq>() {
			public SDKMessage.CheckAccessReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new SDKMessage.CheckAccessReq(input, extensionRegistry); 
			}
		};

		/**
		 * Only bit 0x1, for com_req, is used.
		 */
		private int bitField0_;
		public static final int COM_REQ_FIELD_NUMBER = 1;
		/**
		 * The nested header. It holds the default CommonReq from initFields when com_req is
		 * absent.
		 */
		private SDKMessage.CommonReq comReq_;

		static {
		   // initFields points the default instance's com_req at the default CommonReq, so the
		   // CommonReq class is initialized first.
		   defaultInstance = new CheckAccessReq(true);
		   defaultInstance.initFields(); 
		}
		private static final long serialVersionUID = 0L;
	}

	public interface CheckAccessReqOrBuilder extends MessageOrBuilder
	{
		boolean hasComReq();

		SDKMessage.CommonReq getComReq();

		SDKMessage.CommonReqOrBuilder getComReqOrBuilder();
	}

	/*
	 * Client puts this for get the message list from channel
	 */
	public static final class GetMessageReq extends GeneratedMessage
			implements SDKMessage.GetMessageReqOrBuilder
	{

		/**
		 * Returns PARSER, whose parsePartialFrom calls the private stream constructor.
		 */
		public Parser<GetMessageReq> getParserForType() {
		   return PARSER; 
		}





		/**
		 * Takes the builder's unknown fields. buildPartial fills in the values and has-bits
		 * afterwards.
		 */
		private GetMessageReq(GeneratedMessage.Builder<?> builder) {
		   super(builder);
		   this.unknownFields = builder.getUnknownFields();
		}
		private GetMessageReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

		private static final GetMessageReq defaultInstance;
		public static GetMessageReq getDefaultInstance() {
		   return defaultInstance; 
		}

		public GetMessageReq getDefaultInstanceForType() {
		   return defaultInstance; 
		}

		private final UnknownFieldSet unknownFields;
		public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

		/**
		 * Field 1 (tag 10) is the nested CommonReq, and field 2 (tag 18) is checkpoint bytes.
		 * Fields 3, 4 and 5 use tags 24, 32 and 40 (n<<3|0) and hold varint int32 values. For
		 * unknown tags, continue goes straight to the next tag.
		 */
		private GetMessageReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			// Sets com_req to the default CommonReq, checkpoint to the empty string and the three
			// ints to 0 before any tag is read.
			initFields();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						// The bit is set before readInt32 runs. If the read fails, the unfinished
						// message reports count as present while count_ still holds 0.
						case 24:
							this.bitField0_ |= 4;
							// readInt32 reads a varint and keeps its low 32 bits, so a negative
							// value sent as a 10-byte varint comes back unchanged.
							this.count_ = input.readInt32();

							break;
						case 32:
							this.bitField0_ |= 8;
							// Same order as count: bit 0x8 first, then the value.
							this.trunckIndex_ = input.readInt32();

							break;
						case 40:
							this.bitField0_ |= 16;
							this.trunckSize_ = input.readInt32();

							break;
						// As in CheckAccessReq, a repeated com_req is merged into the earlier one
						// rather than replacing it.
						case 10:
							// If com_req was already read, the earlier value becomes a builder so
							// that the new one can be merged over it.
							SDKMessage.CommonReq.Builder subBuilder = null;
							if ((this.bitField0_ & 0x1) == 1) {
								subBuilder = this.comReq_.toBuilder();
							}
							this.comReq_ = input.readMessage(SDKMessage.CommonReq.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.comReq_);
								this.comReq_ = subBuilder.buildPartial();
							}

							this.bitField0_ |= 1;
							break;
						case 18:
							// The checkpoint bytes are kept undecoded; getCheckpoint decodes them
							// on demand.
							ByteString bs = input.readBytes();
							this.bitField0_ |= 2;
							this.checkpoint_ = bs;
							break;
						// The other parsers use break here instead. Both paths reach the same loop
						// test, so the behaviour is the same.
						default:
							if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								continue;
							}
							// Reached when parseUnknownField returns false on an end-group tag. As
							// the final case it needs no break.
							done = true;
						}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor getDescriptor() {
		   return SDKMessage.internal_static_dts_GetMessageReq_descriptor; 
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return SDKMessage.internal_static_dts_GetMessageReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.GetMessageReq.class, SDKMessage.GetMessageReq.Builder.class);
		}

		/**
		 * Shared parser; its parsePartialFrom wraps the private stream constructor.
		 */
		public static Parser<GetMessageReq> PARSER = new AbstractParser<GetMessageReq>() {
			public SDKMessage.GetMessageReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new SDKMessage.GetMessageReq(input, extensionRegistry); 
			}
		};

		/**
		 * Has-bits: 0x1 comReq, 0x2 checkpoint, 0x4 count, 0x8 trunckIndex, 0x10 trunckSize.
		 */
		private int bitField0_;
		/**
		 * These numbers must agree with those passed to writeMessage, writeBytes and writeInt32 in
		 * writeTo, and to the compute calls in getSerializedSize.
		 */
		public static final int COM_REQ_FIELD_NUMBER = 1;
		private SDKMessage.CommonReq comReq_;
		public static final int CHECKPOINT_FIELD_NUMBER = 2;
		private Object checkpoint_;
		public static final int COUNT_FIELD_NUMBER = 3;
		/**
		 * Plain int that defaults to 0. Only bit 0x4 tells whether count was sent.
		 */
		private int count_;
		public static final int TRUNCK_INDEX_FIELD_NUMBER = 4;
		private int trunckIndex_;
		public static final int TRUNCK_SIZE_FIELD_NUMBER = 5;
		private int trunckSize_;

		static {
		   defaultInstance = new GetMessageReq(true);
		   defaultInstance.initFields(); 
		}
		private static final long serialVersionUID = 0L;

		public boolean hasComReq()
		{
			return ((this.bitField0_ & 0x1) == 1);
		}
		public SDKMessage.CommonReq getComReq() {
		   return this.comReq_; 
		}

		public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
		   return this.comReq_; 
		}

		public boolean hasCheckpoint()
		{
			return ((this.bitField0_ & 0x2) == 2);
		}

		/**
		 * Same lazy UTF-8 decode and caching as the CommonReq string getters.
		 */
		public String getCheckpoint()
		{
			Object ref = this.checkpoint_;
			if (ref instanceof String) {
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				this.checkpoint_ = s;
			}

			return s;
		}

		public ByteString getCheckpointBytes()
		{
			Object ref = this.checkpoint_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.checkpoint_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		/**
		 * Bit 0x4 separates a count of 0 that was sent from one that was not sent.
		 */
		public boolean hasCount()
		{
			return ((this.bitField0_ & 0x4) == 4);
		}
		/**
		 * Returns 0 both when count was sent as 0 and when it was not sent at all. hasCount tells
		 * the two apart.
		 */
		public int getCount() {
		   return this.count_; 
		}

		public boolean hasTrunckIndex()
		{
			return ((this.bitField0_ & 0x8) == 8);
		}
		/**
		 * Returns 0 when trunck_index was not sent; hasTrunckIndex tells the two cases apart.
		 */
		public int getTrunckIndex() {
		   return this.trunckIndex_; 
		}

		/**
		 * 0x10 and 16 are the same bit, written once in hex and once in decimal.
		 */
		public boolean hasTrunckSize()
		{
			return ((this.bitField0_ & 0x10) == 16);
		}
		public int getTrunckSize() {
		   return this.trunckSize_; 
		}

		/**
		 * Sets the defaults: the default CommonReq, an empty checkpoint and three zeros. Called
		 * before parsing and on the default instance.
		 */
		private void initFields()
		{
			this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
			this.checkpoint_ = "";
			this.count_ = 0;
			this.trunckIndex_ = 0;
			this.trunckSize_ = 0;
		}
		private byte memoizedIsInitialized = -1;

		/**
		 * Only com_req is required, and it must be complete. checkpoint, count, trunckIndex and
		 * trunckSize may be absent; their getters then return an empty string or 0.
		 */
		public final boolean isInitialized() { byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0) {
				return false;
			}

			if (!(hasComReq())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!(getComReq().isInitialized())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true; }

		/**
		 * Fields go out in number order, 1 to 5, each only when its bit is set. An int field set
		 * to 0 is still written, because presence, not value, decides.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeMessage(1, this.comReq_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				output.writeBytes(2, getCheckpointBytes());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				// An int32 is written as a varint, and a negative value takes 10 bytes. For
				// example, computeInt32Size(3, -1) is 11, while computeInt32Size(3, 100) is 2.
				output.writeInt32(3, this.count_);
			}
			if ((this.bitField0_ & 0x8) == 8) {
				// Same varint encoding as count. A negative trunck_index costs 11 bytes with its
				// tag.
				output.writeInt32(4, this.trunckIndex_);
			}
			if ((this.bitField0_ & 0x10) == 16) {
				output.writeInt32(5, this.trunckSize_);
			}
			getUnknownFields().writeTo(output); }

		private int memoizedSerializedSize = -1;
		/**
		 * Worked example: a 30-byte com_req costs 32 with its tag and length, and count = 100
		 * costs computeInt32Size(3, 100) = 2. The total is 34 plus any unknown fields.
		 */
		public int getSerializedSize() { int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeMessageSize(1, this.comReq_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, getCheckpointBytes());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeInt32Size(3, this.count_);
			}
			if ((this.bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.computeInt32Size(4, this.trunckIndex_);
			}
			if ((this.bitField0_ & 0x10) == 16) {
				size += CodedOutputStream.computeInt32Size(5, this.trunckSize_);
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size; }

		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace(); }

		public static GetMessageReq parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static GetMessageReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static GetMessageReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static GetMessageReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static GetMessageReq parseFrom(InputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static GetMessageReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static GetMessageReq parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input); }

		public static GetMessageReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry); }

		public static GetMessageReq parseFrom(CodedInputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static GetMessageReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static Builder newBuilder() { return Builder.create(); } 
		public Builder newBuilderForType() { return newBuilder(); }

		public static Builder newBuilder(GetMessageReq prototype) {
			return newBuilder().mergeFrom(prototype); } 
		public Builder toBuilder() { return newBuilder(this); }

		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
		{
			Builder builder = new Builder(parent);
			return builder; }

			/**
			 * Holds com_req in the same two-slot storage as CheckAccessReq.Builder, plus
			 * checkpoint as a String or ByteString and three plain ints.
			 */
			public static final class Builder extends GeneratedMessage.Builder<SDKMessage.GetMessageReq.Builder> implements SDKMessage.GetMessageReqOrBuilder { private int bitField0_;

			public static final Descriptors.Descriptor getDescriptor() { return SDKMessage.internal_static_dts_GetMessageReq_descriptor; }

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return SDKMessage.internal_static_dts_GetMessageReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.GetMessageReq.class, SDKMessage.GetMessageReq.Builder.class);
			}

			/**
			 * Private; builders come from newBuilder, toBuilder, clone or a parent builder.
			 */
			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization()
			{
				if (GetMessageReq.alwaysUseFieldBuilders)
					getComReqFieldBuilder();
			}

			private static Builder create()
			{
				return new Builder();
			}

			public Builder clear()
			{
				super.clear();
				if (this.comReqBuilder_ == null)
					this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
				else {
					this.comReqBuilder_.clear();
				}
				// -17 is ~0x10, the trunckSize bit. Each field's default is restored alongside its
				// bit.
				this.bitField0_ &= -2;
				this.checkpoint_ = "";
				this.bitField0_ &= -3;
				this.count_ = 0;
				this.bitField0_ &= -5;
				this.trunckIndex_ = 0;
				this.bitField0_ &= -9;
				this.trunckSize_ = 0;
				this.bitField0_ &= -17;
				return this;
			}

			public Builder clone()
			{
				return create().mergeFrom(buildPartial()); }

			public Descriptors.Descriptor getDescriptorForType() {
				return SDKMessage.internal_static_dts_GetMessageReq_descriptor; }

			public SDKMessage.GetMessageReq getDefaultInstanceForType() {
				return SDKMessage.GetMessageReq.getDefaultInstance(); }

			public SDKMessage.GetMessageReq build() {
				SDKMessage.GetMessageReq result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result; }

				public SDKMessage.GetMessageReq buildPartial() {
					// The constructor takes only the unknown fields; values and has-bits are
					// assigned below.
					SDKMessage.GetMessageReq result = new SDKMessage.GetMessageReq(this);
					int from_bitField0_ = this.bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 0x1) == 1) {
						to_bitField0_ |= 1;
					}
					// The nested value comes from the field builder when one is active, otherwise
					// from the stored message.
					if (this.comReqBuilder_ == null)
						result.comReq_ = this.comReq_;
					else {
						result.comReq_ = this.comReqBuilder_.build();
					}
					if ((from_bitField0_ & 0x2) == 2) {
						to_bitField0_ |= 2;
					}
					// Values are copied whether or not their bits are set, so an unset field
					// carries its default into the message.
					result.checkpoint_ = this.checkpoint_;
					if ((from_bitField0_ & 0x4) == 4) {
						to_bitField0_ |= 4;
					}
					result.count_ = this.count_;
					if ((from_bitField0_ & 0x8) == 8) {
						to_bitField0_ |= 8;
					}
					result.trunckIndex_ = this.trunckIndex_;
					if ((from_bitField0_ & 0x10) == 16) {
						to_bitField0_ |= 16;
					}
					result.trunckSize_ = this.trunckSize_;
					// Only bits that were set in the builder appear in the result.
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result; }

					public Builder mergeFrom(Message other) {
						if (other instanceof SDKMessage.GetMessageReq) {
							return mergeFrom((SDKMessage.GetMessageReq)other);
						}
						super.mergeFrom(other);
						return this; }

						/**
						 * The int fields go through their setters, which also set the has-bits.
						 * checkpoint copies its stored form directly, so no UTF-8 decode happens.
						 */
						public Builder mergeFrom(SDKMessage.GetMessageReq other) {
							if (other == SDKMessage.GetMessageReq.getDefaultInstance())
								return this;
							if (other.hasComReq()) {
								// When this builder already holds a com_req, mergeComReq combines
								// the two headers field by field.
								mergeComReq(other.getComReq());
							}
							if (other.hasCheckpoint()) {
								this.bitField0_ |= 2;
								this.checkpoint_ = other.checkpoint_;
								onChanged();
							}
							if (other.hasCount()) {
								setCount(other.getCount());
							}
							if (other.hasTrunckIndex()) {
								setTrunckIndex(other.getTrunckIndex());
							}
							if (other.hasTrunckSize()) {
								setTrunckSize(other.getTrunckSize());
							}
							// Unknown fields are merged, so ones already in this builder remain.
							mergeUnknownFields(other.getUnknownFields());
							return this; }

							public final boolean isInitialized() {
								if (!(hasComReq())) {
									return false;
								}
								if (!(getComReq().isInitialized())) {
									return false;
								}
								return true; }

								public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
										throws IOException
								{
									SDKMessage.GetMessageReq parsedMessage = null;
									try {
										parsedMessage = SDKMessage.GetMessageReq.PARSER.parsePartialFrom(input, extensionRegistry);
									}
									catch (InvalidProtocolBufferException e) {
										parsedMessage = (SDKMessage.GetMessageReq)e.getUnfinishedMessage();
										throw e;
									} finally {
										if (parsedMessage != null)
											mergeFrom(parsedMessage); 
									}return this; 
								}

								private SDKMessage.CommonReq comReq_ = SDKMessage.CommonReq.getDefaultInstance();
								private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> comReqBuilder_;

								public boolean hasComReq() { return ((this.bitField0_ & 0x1) == 1); }

								/**
								 * Returns the stored message or, with a field builder active, the
								 * message it produces.
								 */
								public SDKMessage.CommonReq getComReq() {
									if (this.comReqBuilder_ == null) {
										return this.comReq_;
									}
									return this.comReqBuilder_.getMessage(); }

									public Builder setComReq(SDKMessage.CommonReq value) {
										if (this.comReqBuilder_ == null) {
											if (value == null) {
												throw new NullPointerException();
											}

											this.comReq_ = value;
											onChanged();
										} else {
											this.comReqBuilder_.setMessage(value);
										}
										this.bitField0_ |= 1;
										return this; }

										public Builder setComReq(SDKMessage.CommonReq.Builder builderForValue) {
											if (this.comReqBuilder_ == null) {
												this.comReq_ = builderForValue.build();
												onChanged();
											} else {
												this.comReqBuilder_.setMessage(builderForValue.build());
											}
											this.bitField0_ |= 1;
											return this; }

											/**
											 * Same replace-or-merge rule as
											 * CheckAccessReq.Builder.mergeComReq.
											 */
											public Builder mergeComReq(SDKMessage.CommonReq value) {
												if (this.comReqBuilder_ == null) {
													if (((this.bitField0_ & 0x1) != 1) || (this.comReq_ == SDKMessage.CommonReq.getDefaultInstance()))
													{
														this.comReq_ = value;
													}
													else this.comReq_ = SDKMessage.CommonReq.newBuilder(this.comReq_).mergeFrom(value).buildPartial();

													// Only the plain path calls onChanged here; the
													// field-builder path makes no such call in this
													// method.
													onChanged();
												} else {
													this.comReqBuilder_.mergeFrom(value);
												}
												this.bitField0_ |= 1;
												return this; }

												public Builder clearComReq()
												{
													if (this.comReqBuilder_ == null) {
														this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
														onChanged();
													} else {
														this.comReqBuilder_.clear();
													}
													this.bitField0_ &= -2;
													return this; }

													/**
													 * Sets bit 0x1 before returning the nested builder,
													 * so build() then checks its four fields even if
													 * none is edited.
													 */
													public SDKMessage.CommonReq.Builder getComReqBuilder() {
														this.bitField0_ |= 1;
														onChanged();
														return getComReqFieldBuilder().getBuilder(); }

														public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
															if (this.comReqBuilder_ != null) {
																return this.comReqBuilder_.getMessageOrBuilder();
															}
															return this.comReq_; }

															private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> getComReqFieldBuilder()
															{
																if (this.comReqBuilder_ == null) {
																	this.comReqBuilder_ = new SingleFieldBuilder(getComReq(), getParentForChildren(), isClean());

																	this.comReq_ = null;
																}
																return this.comReqBuilder_; }

																/**
																 * Either a String or a ByteString, starting as the
																 * empty string.
																 */
																private Object checkpoint_ = "";

																public boolean hasCheckpoint() { return ((this.bitField0_ & 0x2) == 2); }

																public String getCheckpoint() {
																	Object ref = this.checkpoint_;
																	if (!(ref instanceof String)) {
																		ByteString bs = (ByteString)ref;

																		String s = bs.toStringUtf8();
																		if (bs.isValidUtf8())
																		{
																			this.checkpoint_ = s;
																		}

																		return s;
																	}

																	return ((String)ref); }

																	public ByteString getCheckpointBytes() {
																		Object ref = this.checkpoint_;
																		if (ref instanceof String) {
																			ByteString b = ByteString.copyFromUtf8((String)ref);
																			this.checkpoint_ = b;
																			return b;
																		}

																		return ((ByteString)ref); }

																		/**
																		 * Null is rejected. An empty checkpoint still counts
																		 * as set and is written as a zero-length field of
																		 * two bytes: tag 18 and length 0.
																		 */
																		public Builder setCheckpoint(String value)
																		{
																			if (value == null) {
																				throw new NullPointerException();
																			}

																			this.bitField0_ |= 2;
																			this.checkpoint_ = value;
																			onChanged();
																			return this; }

																			public Builder clearCheckpoint() {
																				this.bitField0_ &= -3;
																				// Restores the empty-string default and drops the
																				// has-bit, so checkpoint is omitted on the wire.
																				this.checkpoint_ = SDKMessage.GetMessageReq.getDefaultInstance().getCheckpoint();
																				onChanged();
																				return this; }

																				/**
																				 * Stores the bytes without UTF-8 validation;
																				 * getCheckpoint decodes them only when asked.
																				 */
																				public Builder setCheckpointBytes(ByteString value) {
																					if (value == null) {
																						throw new NullPointerException();
																					}

																					this.bitField0_ |= 2;
																					this.checkpoint_ = value;
																					onChanged();
																					return this; }

																					/**
																					 * Plain int, 0 until setCount runs.
																					 */
																					private int count_;

																					public boolean hasCount() { return ((this.bitField0_ & 0x4) == 4); }

																					public int getCount() {
																						return this.count_; }

																						/**
																						 * No range check: any int32, including 0 and
																						 * negatives, is stored and marked as set.
																						 */
																						public Builder setCount(int value) {
																							this.bitField0_ |= 4;
																							this.count_ = value;
																							onChanged();
																							return this; }

																							/**
																							 * Drops bit 0x4 and zeroes the value, so writeTo
																							 * omits count.
																							 */
																							public Builder clearCount() {
																								this.bitField0_ &= -5;
																								this.count_ = 0;
																								onChanged();
																								return this; }

																								private int trunckIndex_;

																								public boolean hasTrunckIndex() { return ((this.bitField0_ & 0x8) == 8); }

																								public int getTrunckIndex() {
																									return this.trunckIndex_; }

																									/**
																									 * No range check: a negative index is stored, marked
																									 * as set and written as a 10-byte varint after its
																									 * tag.
																									 */
																									public Builder setTrunckIndex(int value) {
																										this.bitField0_ |= 8;
																										this.trunckIndex_ = value;
																										onChanged();
																										return this; }

																										/**
																										 * -9 is ~0x8, so only the trunck_index bit is
																										 * cleared.
																										 */
																										public Builder clearTrunckIndex() {
																											this.bitField0_ &= -9;
																											this.trunckIndex_ = 0;
																											onChanged();
																											return this; }

																											private int trunckSize_;

																											public boolean hasTrunckSize() { return ((this.bitField0_ & 0x10) == 16); }

																											public int getTrunckSize() {
																												return this.trunckSize_; }

																												/**
																												 * Any int32 is stored and marked as set. A value of
																												 * 0 is still written, because the bit decides.
																												 */
																												public Builder setTrunckSize(int value) {
																													this.bitField0_ |= 16;
																													this.trunckSize_ = value;
																													onChanged();
																													return this; }

																													/**
																													 * -17 is ~0x10, so only the trunck_size bit is
																													 * cleared.
																													 */
																													public Builder clearTrunckSize() {
																														this.bitField0_ &= -17;
																														this.trunckSize_ = 0;
																														onChanged();
																														return this; }
}
	}

	/*
	 * ACK the processed message to channel.
	 */
	public static final class AckConsumedReq extends GeneratedMessage
			implements SDKMessage.AckConsumedReqOrBuilder
	{

		/**
		 * Returns PARSER, which builds each AckConsumedReq through the private stream constructor.
		 */
		public Parser<AckConsumedReq> getParserForType() {
		   return PARSER; 
		}





		private AckConsumedReq(GeneratedMessage.Builder<?> builder) {
		   super(builder);
		   this.unknownFields = builder.getUnknownFields();
		}
		private AckConsumedReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

		private static final AckConsumedReq defaultInstance;
		public static AckConsumedReq getDefaultInstance() {
		   return defaultInstance; 
		}

		public AckConsumedReq getDefaultInstanceForType() {
		   return defaultInstance; 
		}

		private final UnknownFieldSet unknownFields;
		public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

		/**
		 * Tags as in GetMessageReq, except that field 3 (tag 26) is gtid bytes and fields 4 and 5
		 * (tags 32 and 40) are the int32 heartbeat and timestamp. The last case relies on the end
		 * of the switch in place of a break.
		 */
		private AckConsumedReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			// Gives com_req the default CommonReq, both strings the empty string and both ints 0
			// before any tag is read.
			initFields();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
							if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
								break;
							done = true;
							break;
						case 10:
							// A repeated com_req is merged into the earlier one instead of
							// replacing it, as in the other requests.
							SDKMessage.CommonReq.Builder subBuilder = null;
							if ((this.bitField0_ & 0x1) == 1) {
								subBuilder = this.comReq_.toBuilder();
							}
							this.comReq_ = input.readMessage(SDKMessage.CommonReq.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.comReq_);
								this.comReq_ = subBuilder.buildPartial();
							}

							this.bitField0_ |= 1;
							break;
						case 18:
							ByteString bs = input.readBytes();
							this.bitField0_ |= 2;
							this.checkpoint_ = bs;
							break;
						case 26:
							// Reuses bs from case 18. gtid is kept as raw bytes until getGtid
							// decodes it.
							bs = input.readBytes();
							this.bitField0_ |= 4;
							this.gtid_ = bs;

							break;
						case 32:
							// Bit 0x8 is set before readInt32 runs, so a failed read leaves
							// heartbeat marked present with the value 0.
							this.bitField0_ |= 8;
							this.heartbeat_ = input.readInt32();

							break;
						case 40:
							// Same order for timestamp: bit 0x10 first, then the value.
							this.bitField0_ |= 16;
							this.timestamp_ = input.readInt32();
						}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor getDescriptor() {
		   return SDKMessage.internal_static_dts_AckConsumedReq_descriptor; 
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return SDKMessage.internal_static_dts_AckConsumedReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.AckConsumedReq.class, SDKMessage.AckConsumedReq.Builder.class);
		}

		/**
		 * Shared parser; its parsePartialFrom wraps the private stream constructor.
		 */
		public static Parser<AckConsumedReq> PARSER = new AbstractParser<AckConsumedReq>() {
			public SDKMessage.AckConsumedReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new SDKMessage.AckConsumedReq(input, extensionRegistry); 
			}
		};

		/**
		 * Has-bits: 0x1 comReq, 0x2 checkpoint, 0x4 gtid, 0x8 heartbeat, 0x10 timestamp.
		 */
		private int bitField0_;
		public static final int COM_REQ_FIELD_NUMBER = 1;
		private SDKMessage.CommonReq comReq_;
		public static final int CHECKPOINT_FIELD_NUMBER = 2;
		private Object checkpoint_;
		public static final int GTID_FIELD_NUMBER = 3;
		/**
		 * gtid as a String or ByteString; the empty string when absent.
		 */
		private Object gtid_;
		public static final int HEARTBEAT_FIELD_NUMBER = 4;
		/**
		 * Plain ints with default 0. Bits 0x8 and 0x10 record whether they were sent.
		 */
		private int heartbeat_;
		public static final int TIMESTAMP_FIELD_NUMBER = 5;
		private int timestamp_;

		static {
		   // Built without reading input, then given defaults through initFields.
		   defaultInstance = new AckConsumedReq(true);
		   defaultInstance.initFields(); 
		}
		private static final long serialVersionUID = 0L;

		public boolean hasComReq()
		{
			return ((this.bitField0_ & 0x1) == 1);
		}
		public SDKMessage.CommonReq getComReq() {
		   return this.comReq_; 
		}

		public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
		   return this.comReq_; 
		}

		public boolean hasCheckpoint()
		{
			return ((this.bitField0_ & 0x2) == 2);
		}

		/**
		 * Same lazy decode as the CommonReq getters: raw bytes until the first call, then a cached
		 * String only for valid UTF-8.
		 */
		public String getCheckpoint()
		{
			Object ref = this.checkpoint_;
			if (ref instanceof String) {
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				this.checkpoint_ = s;
			}

			return s;
		}

		public ByteString getCheckpointBytes()
		{
			Object ref = this.checkpoint_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.checkpoint_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		public boolean hasGtid()
		{
			return ((this.bitField0_ & 0x4) == 4);
		}

		/**
		 * Same caching rule as the other string getters: the decoded String is kept only when the
		 * stored bytes are valid UTF-8.
		 */
		public String getGtid()
		{
			Object ref = this.gtid_;
			if (ref instanceof String) {
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				this.gtid_ = s;
			}

			return s;
		}

		public ByteString getGtidBytes()
		{
			Object ref = this.gtid_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.gtid_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		public boolean hasHeartbeat()
		{
			return ((this.bitField0_ & 0x8) == 8);
		}
		/**
		 * Returns 0 when heartbeat was not sent; hasHeartbeat distinguishes that case from a sent
		 * 0.
		 */
		public int getHeartbeat() {
		   return this.heartbeat_; 
		}

		public boolean hasTimestamp()
		{
			return ((this.bitField0_ & 0x10) == 16);
		}
		/**
		 * Holds a signed 32-bit value exactly as sent. It reads 0 when absent, which hasTimestamp
		 * distinguishes.
		 */
		public int getTimestamp() {
		   return this.timestamp_; 
		}

		/**
		 * Defaults set before parsing and on the default instance: the default CommonReq, two
		 * empty strings and two zeros.
		 */
		private void initFields()
		{
			this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
			this.checkpoint_ = "";
			this.gtid_ = "";
			this.heartbeat_ = 0;
			this.timestamp_ = 0;
		}
		private byte memoizedIsInitialized = -1;

		/**
		 * Only com_req is required. An ack carrying just the common header is accepted by build()
		 * and parseFrom.
		 */
		public final boolean isInitialized() { byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0) {
				return false;
			}

			if (!(hasComReq())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!(getComReq().isInitialized())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true; }

		/**
		 * Wire order is com_req, checkpoint, gtid, heartbeat, timestamp, then unknown fields. Each
		 * known field is written only when its bit is set.
		 */
		public void writeTo(CodedOutputStream output) throws IOException
		{
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeMessage(1, this.comReq_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				output.writeBytes(2, getCheckpointBytes());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				output.writeBytes(3, getGtidBytes());
			}
			if ((this.bitField0_ & 0x8) == 8) {
				output.writeInt32(4, this.heartbeat_);
			}
			if ((this.bitField0_ & 0x10) == 16) {
				// Written only when the has-bit is set. A negative value costs 11 bytes here, the
				// same as any negative int32.
				output.writeInt32(5, this.timestamp_);
			}
			getUnknownFields().writeTo(output); }

		private int memoizedSerializedSize = -1;
		/**
		 * Worked example: heartbeat = 1 adds computeInt32Size(4, 1) = 2 and timestamp = -1 adds
		 * 11, so those two fields contribute 13 bytes.
		 */
		public int getSerializedSize() { int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeMessageSize(1, this.comReq_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, getCheckpointBytes());
			}
			if ((this.bitField0_ & 0x4) == 4) {
				size += CodedOutputStream.computeBytesSize(3, getGtidBytes());
			}
			if ((this.bitField0_ & 0x8) == 8) {
				size += CodedOutputStream.computeInt32Size(4, this.heartbeat_);
			}
			if ((this.bitField0_ & 0x10) == 16) {
				size += CodedOutputStream.computeInt32Size(5, this.timestamp_);
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size; }

		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace(); }

		public static AckConsumedReq parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static AckConsumedReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static AckConsumedReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static AckConsumedReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static AckConsumedReq parseFrom(InputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static AckConsumedReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static AckConsumedReq parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input); }

		public static AckConsumedReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry); }

		public static AckConsumedReq parseFrom(CodedInputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static AckConsumedReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static Builder newBuilder() { return Builder.create(); } 
		public Builder newBuilderForType() { return newBuilder(); }

		/**
		 * Starts from an empty builder and merges the prototype, so only the prototype's set
		 * fields become set.
		 */
		public static Builder newBuilder(AckConsumedReq prototype) {
			return newBuilder().mergeFrom(prototype); } 
		public Builder toBuilder() { return newBuilder(this); }

		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
		{
			Builder builder = new Builder(parent);
			return builder; }

			/**
			 * Mutable form of AckConsumedReq. It holds com_req in the two-slot storage, checkpoint
			 * and gtid as String or ByteString, and heartbeat and timestamp as plain ints.
			 */
			public static final class Builder extends GeneratedMessage.Builder<SDKMessage.AckConsumedReq.Builder> implements SDKMessage.AckConsumedReqOrBuilder { private int bitField0_;

			public static final Descriptors.Descriptor getDescriptor() { return SDKMessage.internal_static_dts_AckConsumedReq_descriptor; }

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return SDKMessage.internal_static_dts_AckConsumedReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.AckConsumedReq.class, SDKMessage.AckConsumedReq.Builder.class);
			}

			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization()
			{
				if (AckConsumedReq.alwaysUseFieldBuilders)
					getComReqFieldBuilder();
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Resets com_req in whichever storage is active, restores each default and clears bits
			 * 0x1 through 0x10 one at a time.
			 */
			public Builder clear()
			{
				super.clear();
				if (this.comReqBuilder_ == null)
					this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
				else {
					this.comReqBuilder_.clear();
				}
				this.bitField0_ &= -2;
				this.checkpoint_ = "";
				this.bitField0_ &= -3;
				this.gtid_ = "";
				this.bitField0_ &= -5;
				this.heartbeat_ = 0;
				this.bitField0_ &= -9;
				this.timestamp_ = 0;
				this.bitField0_ &= -17;
				return this;
			}

			public Builder clone()
			{
				return create().mergeFrom(buildPartial()); }

			public Descriptors.Descriptor getDescriptorForType() {
				return SDKMessage.internal_static_dts_AckConsumedReq_descriptor; }

			public SDKMessage.AckConsumedReq getDefaultInstanceForType() {
				return SDKMessage.AckConsumedReq.getDefaultInstance(); }

			public SDKMessage.AckConsumedReq build() {
				SDKMessage.AckConsumedReq result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result; }

				/**
				 * Values are copied whether or not their bits are set. Only set bits reach the
				 * result, so unset fields are not serialized.
				 */
				public SDKMessage.AckConsumedReq buildPartial() {
					SDKMessage.AckConsumedReq result = new SDKMessage.AckConsumedReq(this);
					int from_bitField0_ = this.bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 0x1) == 1) {
						to_bitField0_ |= 1;
					}
					if (this.comReqBuilder_ == null)
						result.comReq_ = this.comReq_;
					else {
						result.comReq_ = this.comReqBuilder_.build();
					}
					if ((from_bitField0_ & 0x2) == 2) {
						to_bitField0_ |= 2;
					}
					result.checkpoint_ = this.checkpoint_;
					if ((from_bitField0_ & 0x4) == 4) {
						to_bitField0_ |= 4;
					}
					// gtid is passed on in its stored form, String or ByteString, without
					// conversion.
					result.gtid_ = this.gtid_;
					if ((from_bitField0_ & 0x8) == 8) {
						to_bitField0_ |= 8;
					}
					result.heartbeat_ = this.heartbeat_;
					if ((from_bitField0_ & 0x10) == 16) {
						to_bitField0_ |= 16;
					}
					result.timestamp_ = this.timestamp_;
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result; }

					public Builder mergeFrom(Message other) {
						if (other instanceof SDKMessage.AckConsumedReq) {
							return mergeFrom((SDKMessage.AckConsumedReq)other);
						}
						super.mergeFrom(other);
						return this; }

						public Builder mergeFrom(SDKMessage.AckConsumedReq other) {
							if (other == SDKMessage.AckConsumedReq.getDefaultInstance())
								return this;
							if (other.hasComReq()) {
								mergeComReq(other.getComReq());
							}
							if (other.hasCheckpoint()) {
								this.bitField0_ |= 2;
								this.checkpoint_ = other.checkpoint_;
								onChanged();
							}
							// gtid is copied in its stored form, so bytes that are not valid UTF-8
							// come through the merge unchanged.
							if (other.hasGtid()) {
								this.bitField0_ |= 4;
								this.gtid_ = other.gtid_;
								onChanged();
							}
							// heartbeat and timestamp are copied through their setters, which set
							// the has-bits. gtid and checkpoint copy their stored forms directly.
							if (other.hasHeartbeat()) {
								setHeartbeat(other.getHeartbeat());
							}
							if (other.hasTimestamp()) {
								setTimestamp(other.getTimestamp());
							}
							mergeUnknownFields(other.getUnknownFields());
							return this; }

							public final boolean isInitialized() {
								if (!(hasComReq())) {
									return false;
								}
								if (!(getComReq().isInitialized())) {
									return false;
								}
								return true; }

								public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
										throws IOException
								{
									SDKMessage.AckConsumedReq parsedMessage = null;
									try {
										parsedMessage = SDKMessage.AckConsumedReq.PARSER.parsePartialFrom(input, extensionRegistry);
									}
									catch (InvalidProtocolBufferException e) {
										parsedMessage = (SDKMessage.AckConsumedReq)e.getUnfinishedMessage();
										throw e;
									} finally {
										if (parsedMessage != null)
											mergeFrom(parsedMessage); 
									}return this; 
								}

								private SDKMessage.CommonReq comReq_ = SDKMessage.CommonReq.getDefaultInstance();
								private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> comReqBuilder_;

								public boolean hasComReq() { return ((this.bitField0_ & 0x1) == 1); }

								/**
								 * Returns the stored message or, when a field builder is active,
								 * the message it produces.
								 */
								public SDKMessage.CommonReq getComReq() {
									if (this.comReqBuilder_ == null) {
										return this.comReq_;
									}
									return this.comReqBuilder_.getMessage(); }

									public Builder setComReq(SDKMessage.CommonReq value) {
										if (this.comReqBuilder_ == null) {
											if (value == null) {
												throw new NullPointerException();
											}

											this.comReq_ = value;
											onChanged();
										} else {
											this.comReqBuilder_.setMessage(value);
										}
										this.bitField0_ |= 1;
										return this; }

										public Builder setComReq(SDKMessage.CommonReq.Builder builderForValue) {
											if (this.comReqBuilder_ == null) {
												this.comReq_ = builderForValue.build();
												onChanged();
											} else {
												this.comReqBuilder_.setMessage(builderForValue.build());
											}
											this.bitField0_ |= 1;
											return this; }

											/**
											 * Replaces com_req outright while it is unset or the
											 * default instance, and merges field by field
											 * otherwise. With a field builder active, the nested
											 * builder does the merge.
											 */
											public Builder mergeComReq(SDKMessage.CommonReq value) {
												if (this.comReqBuilder_ == null) {
													if (((this.bitField0_ & 0x1) != 1) || (this.comReq_ == SDKMessage.CommonReq.getDefaultInstance()))
													{
														this.comReq_ = value;
													}
													else this.comReq_ = SDKMessage.CommonReq.newBuilder(this.comReq_).mergeFrom(value).buildPartial();

													onChanged();
												} else {
													this.comReqBuilder_.mergeFrom(value);
												}
												this.bitField0_ |= 1;
												return this; }

												public Builder clearComReq()
												{
													if (this.comReqBuilder_ == null) {
														this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
														onChanged();
													} else {
														this.comReqBuilder_.clear();
													}
													this.bitField0_ &= -2;
													return this; }

													/**
													 * Sets bit 0x1 first, so build() then needs the
													 * nested builder's four fields even if it is left
													 * untouched.
													 */
													public SDKMessage.CommonReq.Builder getComReqBuilder() {
														this.bitField0_ |= 1;
														onChanged();
														return getComReqFieldBuilder().getBuilder(); }

														public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
															if (this.comReqBuilder_ != null) {
																return this.comReqBuilder_.getMessageOrBuilder();
															}
															return this.comReq_; }

															private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> getComReqFieldBuilder()
															{
																if (this.comReqBuilder_ == null) {
																	this.comReqBuilder_ = new SingleFieldBuilder(getComReq(), getParentForChildren(), isClean());

																	this.comReq_ = null;
																}
																return this.comReqBuilder_; }

																/**
																 * checkpoint as a String or ByteString, starting
																 * empty.
																 */
																private Object checkpoint_ = "";

																public boolean hasCheckpoint() { return ((this.bitField0_ & 0x2) == 2); }

																public String getCheckpoint() {
																	Object ref = this.checkpoint_;
																	if (!(ref instanceof String)) {
																		ByteString bs = (ByteString)ref;

																		String s = bs.toStringUtf8();
																		if (bs.isValidUtf8())
																		{
																			this.checkpoint_ = s;
																		}

																		return s;
																	}

																	return ((String)ref); }

																	public ByteString getCheckpointBytes() {
																		Object ref = this.checkpoint_;
																		if (ref instanceof String) {
																			ByteString b = ByteString.copyFromUtf8((String)ref);
																			this.checkpoint_ = b;
																			return b;
																		}

																		return ((ByteString)ref); }

																		/**
																		 * Null is rejected. An empty checkpoint still counts
																		 * as set.
																		 */
																		public Builder setCheckpoint(String value)
																		{
																			if (value == null) {
																				throw new NullPointerException();
																			}

																			this.bitField0_ |= 2;
																			this.checkpoint_ = value;
																			onChanged();
																			return this; }

																			/**
																			 * -3 is ~0x2. The value returns to the default
																			 * instance's empty string.
																			 */
																			public Builder clearCheckpoint() {
																				this.bitField0_ &= -3;
																				this.checkpoint_ = SDKMessage.AckConsumedReq.getDefaultInstance().getCheckpoint();
																				onChanged();
																				return this; }

																				public Builder setCheckpointBytes(ByteString value) {
																					if (value == null) {
																						throw new NullPointerException();
																					}

																					this.bitField0_ |= 2;
																					this.checkpoint_ = value;
																					onChanged();
																					return this; }

																					/**
																					 * gtid as a String or ByteString, starting empty.
																					 */
																					private Object gtid_ = "";

																					public boolean hasGtid() { return ((this.bitField0_ & 0x4) == 4); }

																					public String getGtid() {
																						Object ref = this.gtid_;
																						if (!(ref instanceof String)) {
																							ByteString bs = (ByteString)ref;

																							String s = bs.toStringUtf8();
																							if (bs.isValidUtf8())
																							{
																								this.gtid_ = s;
																							}

																							return s;
																						}

																						return ((String)ref); }

																						public ByteString getGtidBytes() {
																							Object ref = this.gtid_;
																							if (ref instanceof String) {
																								ByteString b = ByteString.copyFromUtf8((String)ref);
																								this.gtid_ = b;
																								return b;
																							}

																							return ((ByteString)ref); }

																							/**
																							 * Null is rejected. Any other string, empty
																							 * included, sets bit 0x4.
																							 */
																							public Builder setGtid(String value)
																							{
																								if (value == null) {
																									throw new NullPointerException();
																								}

																								this.bitField0_ |= 4;
																								this.gtid_ = value;
																								onChanged();
																								return this; }

																								/**
																								 * -5 is ~0x4. This clears only the gtid bit and
																								 * restores the empty default.
																								 */
																								public Builder clearGtid() {
																									this.bitField0_ &= -5;
																									this.gtid_ = SDKMessage.AckConsumedReq.getDefaultInstance().getGtid();
																									onChanged();
																									return this; }

																									/**
																									 * Stores the bytes without validation; getGtid
																									 * decodes them only when asked.
																									 */
																									public Builder setGtidBytes(ByteString value) {
																										if (value == null) {
																											throw new NullPointerException();
																										}

																										this.bitField0_ |= 4;
																										this.gtid_ = value;
																										onChanged();
																										return this; }

																										private int heartbeat_;

																										public boolean hasHeartbeat() { return ((this.bitField0_ & 0x8) == 8); }

																										public int getHeartbeat() {
																											return this.heartbeat_; }

																											/**
																											 * No range check: any int32 is stored and bit 0x8 is
																											 * set.
																											 */
																											public Builder setHeartbeat(int value) {
																												this.bitField0_ |= 8;
																												this.heartbeat_ = value;
																												onChanged();
																												return this; }

																												/**
																												 * Drops bit 0x8 and zeroes the value, so writeTo
																												 * omits heartbeat.
																												 */
																												public Builder clearHeartbeat() {
																													this.bitField0_ &= -9;
																													this.heartbeat_ = 0;
																													onChanged();
																													return this; }

																													/**
																													 * Plain int. Bit 0x10 tells whether it was set.
																													 */
																													private int timestamp_;

																													public boolean hasTimestamp() { return ((this.bitField0_ & 0x10) == 16); }

																													public int getTimestamp() {
																														return this.timestamp_; }

																														/**
																														 * No range check: any int32 is stored and marked as
																														 * set.
																														 */
																														public Builder setTimestamp(int value) {
																															this.bitField0_ |= 16;
																															this.timestamp_ = value;
																															onChanged();
																															return this; }

																															/**
																															 * -17 is ~0x10. timestamp reverts to 0 and is no
																															 * longer written.
																															 */
																															public Builder clearTimestamp() {
																																this.bitField0_ &= -17;
																																this.timestamp_ = 0;
																																onChanged();
																																return this; }
}
	}

	/*
	 * The common response for all request
	 */
	public static final class CommonResp extends GeneratedMessage
			implements SDKMessage.CommonRespOrBuilder
	{

		/**
		 * Returns PARSER, which builds each CommonResp through the private stream constructor.
		 */
		public Parser<CommonResp> getParserForType() {
		   return PARSER; 
		}





		private CommonResp(GeneratedMessage.Builder<?> builder) {
		   super(builder);
		   this.unknownFields = builder.getUnknownFields();
		}
		private CommonResp(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

		private static final CommonResp defaultInstance;
		public static CommonResp getDefaultInstance() {
		   return defaultInstance; 
		}

		public CommonResp getDefaultInstanceForType() {
		   return defaultInstance; 
		}

		private final UnknownFieldSet unknownFields;
		public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

		/**
		 * Tag 8 is 1<<3|0, the retcode varint, and tag 18 is the errmsg bytes. For unknown tags,
		 * continue goes straight to the next tag.
		 */
		private CommonResp(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			// Sets retcode to 0 and errmsg to the empty string before reading.
			initFields();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						// Bit 0x1 is set before readInt32 runs, so a failed read leaves retcode
						// marked present with the value 0 on the unfinished message.
						case 8:
							this.bitField0_ |= 1;
							this.retcode_ = input.readInt32();

							break;
						case 18:
							// errmsg bytes are kept undecoded; getErrmsg converts them on demand.
							ByteString bs = input.readBytes();
							this.bitField0_ |= 2;
							this.errmsg_ = bs;
							break;
						default:
							if (parseUnknownField(input, unknownFields, extensionRegistry, tag)) {
								continue;
							}
							done = true;
						}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor getDescriptor() {
		   return SDKMessage.internal_static_dts_CommonResp_descriptor; 
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return SDKMessage.internal_static_dts_CommonResp_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.CommonResp.class, SDKMessage.CommonResp.Builder.class);
		}

		/**
		 * Shared parser. Its non-partial variants reject a response that lacks either required
		 * field.
		 */
		public static Parser<CommonResp> PARSER = new AbstractParser<CommonResp>() {
			public SDKMessage.CommonResp parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new SDKMessage.CommonResp(input, extensionRegistry); 
			}
		};

		/**
		 * Has-bits: 0x1 retcode, 0x2 errmsg.
		 */
		private int bitField0_;
		public static final int RETCODE_FIELD_NUMBER = 1;
		/**
		 * Plain int, 0 by default. Bit 0x1 records presence.
		 */
		private int retcode_;
		public static final int ERRMSG_FIELD_NUMBER = 2;
		/**
		 * A String or ByteString, empty by default. Bit 0x2 records presence.
		 */
		private Object errmsg_;

		static {
		   defaultInstance = new CommonResp(true);
		   defaultInstance.initFields(); 
		}
		private static final long serialVersionUID = 0L;

		public boolean hasRetcode()
		{
			return ((this.bitField0_ & 0x1) == 1);
		}
		/**
		 * Returns 0 when absent. Use hasRetcode to tell that apart from a code of 0 that was
		 * actually sent.
		 */
		public int getRetcode() {
		   return this.retcode_; 
		}

		public boolean hasErrmsg()
		{
			return ((this.bitField0_ & 0x2) == 2);
		}

		/**
		 * Lazy decode: raw bytes until the first call, then a cached String only when they are
		 * valid UTF-8.
		 */
		public String getErrmsg()
		{
			Object ref = this.errmsg_;
			if (ref instanceof String) {
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				this.errmsg_ = s;
			}

			return s;
		}

		public ByteString getErrmsgBytes()
		{
			Object ref = this.errmsg_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.errmsg_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		/**
		 * Defaults for the default instance and for parsing: retcode 0 and an empty errmsg.
		 */
		private void initFields()
		{
			this.retcode_ = 0;
			this.errmsg_ = "";
		}
		private byte memoizedIsInitialized = -1;

		/**
		 * retcode and errmsg are both required. A response that carries only retcode is rejected
		 * by parseFrom, even though the code alone might answer the request.
		 */
		public final boolean isInitialized() { byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0) {
				return false;
			}

			if (!(hasRetcode())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!(hasErrmsg())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true; }

		/**
		 * Writes retcode, then errmsg, then unknown fields. Each known field is written only when
		 * its bit is set.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeInt32(1, this.retcode_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				// errmsg goes out even when it is the empty string, as long as its has-bit is set,
				// which the required check demands.
				output.writeBytes(2, getErrmsgBytes());
			}
			getUnknownFields().writeTo(output); }

		private int memoizedSerializedSize = -1;
		/**
		 * Worked example: retcode = 0 gives computeInt32Size(1, 0) = 2, and a 2-byte errmsg gives
		 * computeBytesSize(2, ...) = 1 + 1 + 2 = 4. That is 6 bytes in all.
		 */
		public int getSerializedSize() { int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeInt32Size(1, this.retcode_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, getErrmsgBytes());
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size; }

		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace(); }

		/**
		 * All variants delegate to PARSER and reject a response that lacks retcode or errmsg.
		 */
		public static CommonResp parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static CommonResp parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static CommonResp parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static CommonResp parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static CommonResp parseFrom(InputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static CommonResp parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static CommonResp parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input); }

		public static CommonResp parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry); }

		public static CommonResp parseFrom(CodedInputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static CommonResp parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static Builder newBuilder() { return Builder.create(); } 
		public Builder newBuilderForType() { return newBuilder(); }

		public static Builder newBuilder(CommonResp prototype) {
			return newBuilder().mergeFrom(prototype); } 
		public Builder toBuilder() { return newBuilder(this); }

		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
		{
			Builder builder = new Builder(parent);
			return builder; }

			/**
			 * Mutable form of CommonResp. Bit 0x1 marks retcode and bit 0x2 marks errmsg.
			 */
			public static final class Builder extends GeneratedMessage.Builder<SDKMessage.CommonResp.Builder> implements SDKMessage.CommonRespOrBuilder { private int bitField0_;
			/**
			 * Plain int with default 0. Only bit 0x1 tells a set 0 from an unset one.
			 */
			private int retcode_;

			public static final Descriptors.Descriptor getDescriptor() { return SDKMessage.internal_static_dts_CommonResp_descriptor; }

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return SDKMessage.internal_static_dts_CommonResp_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.CommonResp.class, SDKMessage.CommonResp.Builder.class);
			}

			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization()
			{
				if (CommonResp.alwaysUseFieldBuilders);
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * -2 clears the retcode bit and -3 the errmsg bit. Both defaults are restored, so
			 * build() fails until both are set again.
			 */
			public Builder clear() {
				super.clear();
				this.retcode_ = 0;
				this.bitField0_ &= -2;
				this.errmsg_ = "";
				this.bitField0_ &= -3;
				return this; }

				public Builder clone() {
					return create().mergeFrom(buildPartial()); }

					public Descriptors.Descriptor getDescriptorForType() {
						return SDKMessage.internal_static_dts_CommonResp_descriptor; }

						public SDKMessage.CommonResp getDefaultInstanceForType() {
							return SDKMessage.CommonResp.getDefaultInstance(); }

							public SDKMessage.CommonResp build() {
								SDKMessage.CommonResp result = buildPartial();
								if (!(result.isInitialized())) {
									throw newUninitializedMessageException(result);
								}
								return result; }

								/**
								 * Copies both values regardless of their bits; only set bits reach
								 * the result.
								 */
								public SDKMessage.CommonResp buildPartial() {
									SDKMessage.CommonResp result = new SDKMessage.CommonResp(this);
									int from_bitField0_ = this.bitField0_;
									int to_bitField0_ = 0;
									if ((from_bitField0_ & 0x1) == 1) {
										to_bitField0_ |= 1;
									}
									result.retcode_ = this.retcode_;
									if ((from_bitField0_ & 0x2) == 2) {
										to_bitField0_ |= 2;
									}
									result.errmsg_ = this.errmsg_;
									result.bitField0_ = to_bitField0_;
									onBuilt();
									return result; }

									public Builder mergeFrom(Message other) {
										if (other instanceof SDKMessage.CommonResp) {
											return mergeFrom((SDKMessage.CommonResp)other);
										}
										super.mergeFrom(other);
										return this; }

										/**
										 * setRetcode sets the has-bit as it copies. errmsg keeps
										 * whichever stored form the other message holds.
										 */
										public Builder mergeFrom(SDKMessage.CommonResp other) {
											// Identity with the default instance returns at once,
											// without reading fields.
											if (other == SDKMessage.CommonResp.getDefaultInstance())
												return this;
											if (other.hasRetcode()) {
												setRetcode(other.getRetcode());
											}
											if (other.hasErrmsg()) {
												this.bitField0_ |= 2;
												this.errmsg_ = other.errmsg_;
												onChanged();
											}
											mergeUnknownFields(other.getUnknownFields());
											return this; }

											/**
											 * Not memoized. Both bits must be set for build() to
											 * succeed.
											 */
											public final boolean isInitialized() {
												if (!(hasRetcode())) {
													return false;
												}
												if (!(hasErrmsg())) {
													return false;
												}
												return true; }

												public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
														throws IOException
												{
													SDKMessage.CommonResp parsedMessage = null;
													try {
														parsedMessage = SDKMessage.CommonResp.PARSER.parsePartialFrom(input, extensionRegistry);
													}
													catch (InvalidProtocolBufferException e) {
														parsedMessage = (SDKMessage.CommonResp)e.getUnfinishedMessage();
														throw e;
													} finally {
														if (parsedMessage != null)
															mergeFrom(parsedMessage); 
													}return this; 
												}

												public boolean hasRetcode() { return ((this.bitField0_ & 0x1) == 1); }

												public int getRetcode()
												{
													return this.retcode_; }

													/**
													 * Accepts any int32, including 0 and negatives. A
													 * set 0 is still written, because the bit decides.
													 */
													public Builder setRetcode(int value) {
														this.bitField0_ |= 1;
														this.retcode_ = value;
														onChanged();
														return this; }

														/**
														 * -2 is ~0x1. retcode reverts to 0, and build()
														 * fails until it is set again.
														 */
														public Builder clearRetcode() {
															this.bitField0_ &= -2;
															this.retcode_ = 0;
															onChanged();
															return this; }

															private Object errmsg_ = "";

															public boolean hasErrmsg() { return ((this.bitField0_ & 0x2) == 2); }

															/**
															 * Caches the decoded String only when the stored
															 * bytes are valid UTF-8.
															 */
															public String getErrmsg() {
																Object ref = this.errmsg_;
																if (!(ref instanceof String)) {
																	ByteString bs = (ByteString)ref;

																	String s = bs.toStringUtf8();
																	if (bs.isValidUtf8())
																	{
																		this.errmsg_ = s;
																	}

																	return s;
																}

																return ((String)ref); }

																public ByteString getErrmsgBytes() {
																	Object ref = this.errmsg_;
																	if (ref instanceof String) {
																		ByteString b = ByteString.copyFromUtf8((String)ref);
																		this.errmsg_ = b;
																		return b;
																	}

																	return ((ByteString)ref); }

																	/**
																	 * Null is rejected. An empty message still satisfies
																	 * the required check.
																	 */
																	public Builder setErrmsg(String value)
																	{
																		if (value == null) {
																			throw new NullPointerException();
																		}

																		this.bitField0_ |= 2;
																		this.errmsg_ = value;
																		onChanged();
																		return this; }

																		/**
																		 * -3 is ~0x2. errmsg reverts to the default
																		 * instance's empty string, and build() fails until
																		 * it is set again.
																		 */
																		public Builder clearErrmsg() {
																			this.bitField0_ &= -3;
																			this.errmsg_ = SDKMessage.CommonResp.getDefaultInstance().getErrmsg();
																			onChanged();
																			return this; }

																			/**
																			 * Stores the bytes without validation; getErrmsg
																			 * decodes them only when asked.
																			 */
																			public Builder setErrmsgBytes(ByteString value) {
																				if (value == null) {
																					throw new NullPointerException();
																				}

																				this.bitField0_ |= 2;
																				this.errmsg_ = value;
																				onChanged();
																				return this; }
}
	}

	/*
	 * Client put this for report info of its client
	 */
	public static final class ReportChannelSDKInfoReq extends GeneratedMessage
			implements SDKMessage.ReportChannelSDKInfoReqOrBuilder
	{

		/**
		 * Returns PARSER, which builds each message through the private stream constructor.
		 */
		public Parser<ReportChannelSDKInfoReq> getParserForType() {
		   return PARSER; 
		}





		private ReportChannelSDKInfoReq(GeneratedMessage.Builder<?> builder) {
		   super(builder);
		   this.unknownFields = builder.getUnknownFields();
		}
		private ReportChannelSDKInfoReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

		private static final ReportChannelSDKInfoReq defaultInstance;
		public static ReportChannelSDKInfoReq getDefaultInstance() {
		   return defaultInstance; 
		}

		public ReportChannelSDKInfoReq getDefaultInstanceForType() {
		   return defaultInstance; 
		}

		private final UnknownFieldSet unknownFields;
		public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

		/**
		 * Tag 10 is the nested CommonReq, merged on repeats, and tag 18 is sdk_info bytes. The
		 * last case has no break and relies on the end of the switch.
		 */
		private ReportChannelSDKInfoReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			// Sets com_req to the default CommonReq and sdk_info to the empty string before
			// reading.
			initFields();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
							if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
								break;
							done = true;
							break;
						case 10:
							SDKMessage.CommonReq.Builder subBuilder = null;
							if ((this.bitField0_ & 0x1) == 1) {
								subBuilder = this.comReq_.toBuilder();
							}
							this.comReq_ = input.readMessage(SDKMessage.CommonReq.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.comReq_);
								this.comReq_ = subBuilder.buildPartial();
							}

							this.bitField0_ |= 1;
							break;
						case 18:
							// sdk_info bytes are kept undecoded; getSdkInfo converts them on
							// demand.
							ByteString bs = input.readBytes();
							this.bitField0_ |= 2;
							this.sdkInfo_ = bs;
						}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor getDescriptor() {
		   return SDKMessage.internal_static_dts_ReportChannelSDKInfoReq_descriptor; 
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return SDKMessage.internal_static_dts_ReportChannelSDKInfoReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.ReportChannelSDKInfoReq.class, SDKMessage.ReportChannelSDKInfoReq.Builder.class);
		}

		/**
		 * Shared parser. Its non-partial variants reject a result that lacks com_req, sdk_info or
		 * a field of com_req.
		 */
		public static Parser<ReportChannelSDKInfoReq> PARSER = new AbstractParser<ReportChannelSDKInfoReq>() {
			public SDKMessage.ReportChannelSDKInfoReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new SDKMessage.ReportChannelSDKInfoReq(input, extensionRegistry); 
			}
		};

		/**
		 * Has-bits: 0x1 comReq, 0x2 sdkInfo.
		 */
		private int bitField0_;
		/**
		 * These numbers must agree with those passed to writeMessage and writeBytes in writeTo.
		 */
		public static final int COM_REQ_FIELD_NUMBER = 1;
		private SDKMessage.CommonReq comReq_;
		public static final int SDK_INFO_FIELD_NUMBER = 2;
		/**
		 * A String or ByteString, empty by default. Bit 0x2 records presence.
		 */
		private Object sdkInfo_;

		static {
		   defaultInstance = new ReportChannelSDKInfoReq(true);
		   defaultInstance.initFields(); 
		}
		private static final long serialVersionUID = 0L;

		public boolean hasComReq()
		{
			return ((this.bitField0_ & 0x1) == 1);
		}
		public SDKMessage.CommonReq getComReq() {
		   return this.comReq_; 
		}

		public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
		   return this.comReq_; 
		}

		/**
		 * Bit 0x2. It is true even for an empty sdk_info that was sent.
		 */
		public boolean hasSdkInfo()
		{
			return ((this.bitField0_ & 0x2) == 2);
		}

		/**
		 * Same caching rule as the other string getters: invalid UTF-8 is decoded on every call
		 * and the bytes are kept as received.
		 */
		public String getSdkInfo()
		{
			Object ref = this.sdkInfo_;
			if (ref instanceof String) {
				return ((String)ref);
			}

			ByteString bs = (ByteString)ref;

			String s = bs.toStringUtf8();
			if (bs.isValidUtf8())
			{
				this.sdkInfo_ = s;
			}

			return s;
		}

		public ByteString getSdkInfoBytes()
		{
			Object ref = this.sdkInfo_;
			if (ref instanceof String)
			{
				ByteString b = ByteString.copyFromUtf8((String)ref);
				this.sdkInfo_ = b;
				return b;
			}

			return ((ByteString)ref);
		}

		/**
		 * Defaults for parsing and for the default instance: the default CommonReq and an empty
		 * sdk_info.
		 */
		private void initFields()
		{
			this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
			this.sdkInfo_ = "";
		}
		private byte memoizedIsInitialized = -1;

		/**
		 * com_req and sdk_info are both required. Has-bits are checked before the nested message's
		 * completeness, so an absent field is reported without descending into CommonReq.
		 */
		public final boolean isInitialized() { byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0) {
				return false;
			}

			if (!(hasComReq())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!(hasSdkInfo())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!(getComReq().isInitialized())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true; }

		/**
		 * Writes com_req, then sdk_info, then unknown fields. Each known field is written only
		 * when its bit is set.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeMessage(1, this.comReq_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				output.writeBytes(2, getSdkInfoBytes());
			}
			getUnknownFields().writeTo(output); }

		private int memoizedSerializedSize = -1;
		/**
		 * Worked example: a 30-byte com_req costs 32, and a 10-byte sdk_info costs
		 * computeBytesSize(2, ...) = 1 + 1 + 10 = 12. That gives 44 before unknown fields.
		 */
		public int getSerializedSize() { int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeMessageSize(1, this.comReq_);
			}
			if ((this.bitField0_ & 0x2) == 2) {
				size += CodedOutputStream.computeBytesSize(2, getSdkInfoBytes());
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size; }

		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace(); }

		public static ReportChannelSDKInfoReq parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static ReportChannelSDKInfoReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static ReportChannelSDKInfoReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static ReportChannelSDKInfoReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static ReportChannelSDKInfoReq parseFrom(InputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static ReportChannelSDKInfoReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static ReportChannelSDKInfoReq parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input); }

		public static ReportChannelSDKInfoReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry); }

		public static ReportChannelSDKInfoReq parseFrom(CodedInputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static ReportChannelSDKInfoReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static Builder newBuilder() { return Builder.create(); } 
		public Builder newBuilderForType() { return newBuilder(); }

		/**
		 * Starts empty and merges the prototype, so only the prototype's set fields become set.
		 */
		public static Builder newBuilder(ReportChannelSDKInfoReq prototype) {
			return newBuilder().mergeFrom(prototype); } 
		public Builder toBuilder() { return newBuilder(this); }

		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
		{
			Builder builder = new Builder(parent);
			return builder; }

			/**
			 * Mutable form of ReportChannelSDKInfoReq, with com_req in the two-slot storage and
			 * sdk_info as a String or ByteString.
			 */
			public static final class Builder extends GeneratedMessage.Builder<SDKMessage.ReportChannelSDKInfoReq.Builder> implements SDKMessage.ReportChannelSDKInfoReqOrBuilder { private int bitField0_;

			public static final Descriptors.Descriptor getDescriptor() { return SDKMessage.internal_static_dts_ReportChannelSDKInfoReq_descriptor; }

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return SDKMessage.internal_static_dts_ReportChannelSDKInfoReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.ReportChannelSDKInfoReq.class, SDKMessage.ReportChannelSDKInfoReq.Builder.class);
			}

			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization()
			{
				if (ReportChannelSDKInfoReq.alwaysUseFieldBuilders)
					getComReqFieldBuilder();
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Resets com_req in whichever storage is active, then restores the empty sdk_info and
			 * clears both bits.
			 */
			public Builder clear()
			{
				super.clear();
				if (this.comReqBuilder_ == null)
					this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
				else {
					this.comReqBuilder_.clear();
				}
				this.bitField0_ &= -2;
				this.sdkInfo_ = "";
				this.bitField0_ &= -3;
				return this;
			}

			public Builder clone()
			{
				return create().mergeFrom(buildPartial()); }

			public Descriptors.Descriptor getDescriptorForType() {
				return SDKMessage.internal_static_dts_ReportChannelSDKInfoReq_descriptor; }

			public SDKMessage.ReportChannelSDKInfoReq getDefaultInstanceForType() {
				return SDKMessage.ReportChannelSDKInfoReq.getDefaultInstance(); }

			public SDKMessage.ReportChannelSDKInfoReq build() {
				SDKMessage.ReportChannelSDKInfoReq result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result; }

				/**
				 * The constructor takes only the unknown fields; values and has-bits follow.
				 */
				public SDKMessage.ReportChannelSDKInfoReq buildPartial() {
					SDKMessage.ReportChannelSDKInfoReq result = new SDKMessage.ReportChannelSDKInfoReq(this);
					int from_bitField0_ = this.bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 0x1) == 1) {
						to_bitField0_ |= 1;
					}
					if (this.comReqBuilder_ == null)
						result.comReq_ = this.comReq_;
					else {
						result.comReq_ = this.comReqBuilder_.build();
					}
					if ((from_bitField0_ & 0x2) == 2) {
						to_bitField0_ |= 2;
					}
					// sdk_info is passed on in its stored form, without conversion.
					result.sdkInfo_ = this.sdkInfo_;
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result; }

					public Builder mergeFrom(Message other) {
						if (other instanceof SDKMessage.ReportChannelSDKInfoReq) {
							return mergeFrom((SDKMessage.ReportChannelSDKInfoReq)other);
						}
						super.mergeFrom(other);
						return this; }

						/**
						 * com_req is merged field by field, while sdk_info replaces the current
						 * value when the other message has it set.
						 */
						public Builder mergeFrom(SDKMessage.ReportChannelSDKInfoReq other) {
							if (other == SDKMessage.ReportChannelSDKInfoReq.getDefaultInstance())
								return this;
							if (other.hasComReq()) {
								mergeComReq(other.getComReq());
							}
							if (other.hasSdkInfo()) {
								this.bitField0_ |= 2;
								this.sdkInfo_ = other.sdkInfo_;
								onChanged();
							}
							mergeUnknownFields(other.getUnknownFields());
							return this; }

							/**
							 * Same order as the message: both has-bits first, then the nested
							 * check.
							 */
							public final boolean isInitialized() {
								if (!(hasComReq())) {
									return false;
								}
								if (!(hasSdkInfo())) {
									return false;
								}
								if (!(getComReq().isInitialized())) {
									return false;
								}
								return true; }

								public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
										throws IOException
								{
									SDKMessage.ReportChannelSDKInfoReq parsedMessage = null;
									try {
										parsedMessage = SDKMessage.ReportChannelSDKInfoReq.PARSER.parsePartialFrom(input, extensionRegistry);
									}
									catch (InvalidProtocolBufferException e) {
										parsedMessage = (SDKMessage.ReportChannelSDKInfoReq)e.getUnfinishedMessage();
										throw e;
									} finally {
										if (parsedMessage != null)
											mergeFrom(parsedMessage); 
									}return this; 
								}

								private SDKMessage.CommonReq comReq_ = SDKMessage.CommonReq.getDefaultInstance();
								private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> comReqBuilder_;

								public boolean hasComReq() { return ((this.bitField0_ & 0x1) == 1); }

								public SDKMessage.CommonReq getComReq() {
									if (this.comReqBuilder_ == null) {
										return this.comReq_;
									}
									return this.comReqBuilder_.getMessage(); }

									public Builder setComReq(SDKMessage.CommonReq value) {
										if (this.comReqBuilder_ == null) {
											if (value == null) {
												throw new NullPointerException();
											}

											this.comReq_ = value;
											onChanged();
										} else {
											this.comReqBuilder_.setMessage(value);
										}
										this.bitField0_ |= 1;
										return this; }

										public Builder setComReq(SDKMessage.CommonReq.Builder builderForValue) {
											if (this.comReqBuilder_ == null) {
												this.comReq_ = builderForValue.build();
												onChanged();
											} else {
												this.comReqBuilder_.setMessage(builderForValue.build());
											}
											this.bitField0_ |= 1;
											return this; }

											/**
											 * Replaces com_req while it is unset or the default
											 * instance, and merges field by field otherwise.
											 */
											public Builder mergeComReq(SDKMessage.CommonReq value) {
												if (this.comReqBuilder_ == null) {
													if (((this.bitField0_ & 0x1) != 1) || (this.comReq_ == SDKMessage.CommonReq.getDefaultInstance()))
													{
														this.comReq_ = value;
													}
													else this.comReq_ = SDKMessage.CommonReq.newBuilder(this.comReq_).mergeFrom(value).buildPartial();

													onChanged();
												} else {
													this.comReqBuilder_.mergeFrom(value);
												}
												this.bitField0_ |= 1;
												return this; }

												public Builder clearComReq()
												{
													if (this.comReqBuilder_ == null) {
														this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
														onChanged();
													} else {
														this.comReqBuilder_.clear();
													}
													this.bitField0_ &= -2;
													return this; }

													/**
													 * Sets bit 0x1 first, so build() then checks the
													 * nested builder's four fields even if none is
													 * edited.
													 */
													public SDKMessage.CommonReq.Builder getComReqBuilder() {
														this.bitField0_ |= 1;
														onChanged();
														return getComReqFieldBuilder().getBuilder(); }

														public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
															if (this.comReqBuilder_ != null) {
																return this.comReqBuilder_.getMessageOrBuilder();
															}
															return this.comReq_; }

															private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> getComReqFieldBuilder()
															{
																if (this.comReqBuilder_ == null) {
																	this.comReqBuilder_ = new SingleFieldBuilder(getComReq(), getParentForChildren(), isClean());

																	this.comReq_ = null;
																}
																return this.comReqBuilder_; }

																/**
																 * A String or ByteString, empty by default.
																 */
																private Object sdkInfo_ = "";

																public boolean hasSdkInfo() { return ((this.bitField0_ & 0x2) == 2); }

																public String getSdkInfo() {
																	Object ref = this.sdkInfo_;
																	if (!(ref instanceof String)) {
																		ByteString bs = (ByteString)ref;

																		String s = bs.toStringUtf8();
																		if (bs.isValidUtf8())
																		{
																			this.sdkInfo_ = s;
																		}

																		return s;
																	}

																	return ((String)ref); }

																	public ByteString getSdkInfoBytes() {
																		Object ref = this.sdkInfo_;
																		if (ref instanceof String) {
																			ByteString b = ByteString.copyFromUtf8((String)ref);
																			this.sdkInfo_ = b;
																			return b;
																		}

																		return ((ByteString)ref); }

																		/**
																		 * Null is rejected. Any string, including an empty
																		 * one, counts as present for the required check.
																		 */
																		public Builder setSdkInfo(String value)
																		{
																			if (value == null) {
																				throw new NullPointerException();
																			}

																			this.bitField0_ |= 2;
																			this.sdkInfo_ = value;
																			onChanged();
																			return this; }

																			/**
																			 * -3 is ~0x2. sdk_info reverts to the empty string,
																			 * and build() fails until it is set again.
																			 */
																			public Builder clearSdkInfo() {
																				this.bitField0_ &= -3;
																				this.sdkInfo_ = SDKMessage.ReportChannelSDKInfoReq.getDefaultInstance().getSdkInfo();
																				onChanged();
																				return this; }

																				/**
																				 * Stores the bytes without validation; getSdkInfo
																				 * decodes them only when asked.
																				 */
																				public Builder setSdkInfoBytes(ByteString value) {
																					if (value == null) {
																						throw new NullPointerException();
																					}

																					this.bitField0_ |= 2;
																					this.sdkInfo_ = value;
																					onChanged();
																					return this; }
}
	}

	/**
	 * Request carrying only the common header. Its one field is required and must be complete.
	 */
	public static final class CloseChannelConnReq extends GeneratedMessage
			implements SDKMessage.CloseChannelConnReqOrBuilder
	{

		/**
		 * Returns PARSER, which builds each message through the private stream constructor.
		 */
		public Parser<CloseChannelConnReq> getParserForType() {
		   return PARSER; 
		}





		private CloseChannelConnReq(GeneratedMessage.Builder<?> builder) {
		   super(builder);
		   this.unknownFields = builder.getUnknownFields();
		}
		private CloseChannelConnReq(boolean noInit) { this.unknownFields = UnknownFieldSet.getDefaultInstance(); }

		private static final CloseChannelConnReq defaultInstance;
		public static CloseChannelConnReq getDefaultInstance() {
		   return defaultInstance; 
		}

		public CloseChannelConnReq getDefaultInstanceForType() {
		   return defaultInstance; 
		}

		private final UnknownFieldSet unknownFields;
		public final UnknownFieldSet getUnknownFields() { return this.unknownFields; }

		/**
		 * Only tag 10 is recognized. A repeated com_req is merged into the earlier one, and every
		 * other tag goes to unknownFields.
		 */
		private CloseChannelConnReq(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
		{
			// Points com_req at the default CommonReq before any tag is read.
			initFields();
			int mutable_bitField0_ = 0;
			UnknownFieldSet.Builder unknownFields = UnknownFieldSet.newBuilder();
			try {
				boolean done = false;
				while (!done) {
					int tag = input.readTag();
					switch (tag)
					{
						case 0:
							done = true;
							break;
						default:
							if (parseUnknownField(input, unknownFields, extensionRegistry, tag))
								break;
							done = true;
							break;
						// If com_req was read before, a builder of the earlier value absorbs the
						// new one. Fields set in the new value override, and unset ones keep the
						// earlier values.
						case 10:
							SDKMessage.CommonReq.Builder subBuilder = null;
							if ((this.bitField0_ & 0x1) == 1) {
								subBuilder = this.comReq_.toBuilder();
							}
							this.comReq_ = input.readMessage(SDKMessage.CommonReq.PARSER, extensionRegistry);
							if (subBuilder != null) {
								subBuilder.mergeFrom(this.comReq_);
								this.comReq_ = subBuilder.buildPartial();
							}

							this.bitField0_ |= 1;
						}
				}
			}
			catch (InvalidProtocolBufferException e) {
				throw e.setUnfinishedMessage(this);
			} catch (IOException e) {
				throw new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this);
			}
			finally {
				this.unknownFields = unknownFields.build();
				makeExtensionsImmutable();
			}
		}
		public static final Descriptors.Descriptor getDescriptor() {
		   return SDKMessage.internal_static_dts_CloseChannelConnReq_descriptor; 
		}

		protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
		{
			return SDKMessage.internal_static_dts_CloseChannelConnReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.CloseChannelConnReq.class, SDKMessage.CloseChannelConnReq.Builder.class);
		}

		/**
		 * Shared parser. Its non-partial variants reject a request without a complete com_req.
		 */
		public static Parser<CloseChannelConnReq> PARSER = new AbstractParser<CloseChannelConnReq>() {
			public SDKMessage.CloseChannelConnReq parsePartialFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
				return new SDKMessage.CloseChannelConnReq(input, extensionRegistry); 
			}
		};

		/**
		 * Only bit 0x1, for com_req, is used.
		 */
		private int bitField0_;
		public static final int COM_REQ_FIELD_NUMBER = 1;
		/**
		 * Holds the default CommonReq when com_req is absent.
		 */
		private SDKMessage.CommonReq comReq_;

		static {
		   defaultInstance = new CloseChannelConnReq(true);
		   defaultInstance.initFields(); 
		}
		private static final long serialVersionUID = 0L;

		public boolean hasComReq()
		{
			return ((this.bitField0_ & 0x1) == 1);
		}
		/**
		 * Returns the stored nested message, which is the default CommonReq when com_req is
		 * absent.
		 */
		public SDKMessage.CommonReq getComReq() {
		   return this.comReq_; 
		}

		public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
		   return this.comReq_; 
		}

		/**
		 * Called before parsing and on the default instance.
		 */
		private void initFields()
		{
			this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
		}
		private byte memoizedIsInitialized = -1;

		/**
		 * com_req must be present and hold all four CommonReq fields, or build() and parseFrom
		 * reject the request.
		 */
		public final boolean isInitialized() { byte isInitialized = this.memoizedIsInitialized;
			if (isInitialized == 1)
				return true;
			if (isInitialized == 0) {
				return false;
			}

			if (!(hasComReq())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			if (!(getComReq().isInitialized())) {
				this.memoizedIsInitialized = 0;
				return false;
			}
			this.memoizedIsInitialized = 1;
			return true; }

		/**
		 * Writes com_req when set, then unknown fields.
		 */
		public void writeTo(CodedOutputStream output) throws IOException {
			getSerializedSize();
			if ((this.bitField0_ & 0x1) == 1) {
				output.writeMessage(1, this.comReq_);
			}
			getUnknownFields().writeTo(output); }

		private int memoizedSerializedSize = -1;
		/**
		 * The nested size comes from comReq_.getSerializedSize, which is memoized inside the
		 * CommonReq.
		 */
		public int getSerializedSize() { int size = this.memoizedSerializedSize;
			if (size != -1) {
				return size;
			}
			size = 0;
			if ((this.bitField0_ & 0x1) == 1) {
				size += CodedOutputStream.computeMessageSize(1, this.comReq_);
			}
			size += getUnknownFields().getSerializedSize();
			this.memoizedSerializedSize = size;
			return size; }

		protected Object writeReplace() throws ObjectStreamException
		{
			return super.writeReplace(); }

		public static CloseChannelConnReq parseFrom(ByteString data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static CloseChannelConnReq parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static CloseChannelConnReq parseFrom(byte[] data) throws InvalidProtocolBufferException { return PARSER.parseFrom(data); }

		public static CloseChannelConnReq parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return PARSER.parseFrom(data, extensionRegistry); }

		public static CloseChannelConnReq parseFrom(InputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static CloseChannelConnReq parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static CloseChannelConnReq parseDelimitedFrom(InputStream input) throws IOException {
			return PARSER.parseDelimitedFrom(input); }

		public static CloseChannelConnReq parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			return PARSER.parseDelimitedFrom(input, extensionRegistry); }

		public static CloseChannelConnReq parseFrom(CodedInputStream input) throws IOException { return PARSER.parseFrom(input); }

		public static CloseChannelConnReq parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return PARSER.parseFrom(input, extensionRegistry); }

		public static Builder newBuilder() { return Builder.create(); } 
		public Builder newBuilderForType() { return newBuilder(); }

		/**
		 * Starts empty and merges the prototype, so its com_req is stored as it is.
		 */
		public static Builder newBuilder(CloseChannelConnReq prototype) {
			return newBuilder().mergeFrom(prototype); } 
		public Builder toBuilder() { return newBuilder(this); }

		protected Builder newBuilderForType(GeneratedMessage.BuilderParent parent)
		{
			Builder builder = new Builder(parent);
			return builder; }

			/**
			 * Mutable form of CloseChannelConnReq. It holds com_req either as a message or, after
			 * getComReqBuilder, in a SingleFieldBuilder.
			 */
			public static final class Builder extends GeneratedMessage.Builder<SDKMessage.CloseChannelConnReq.Builder> implements SDKMessage.CloseChannelConnReqOrBuilder { private int bitField0_;

			public static final Descriptors.Descriptor getDescriptor() { return SDKMessage.internal_static_dts_CloseChannelConnReq_descriptor; }

			protected GeneratedMessage.FieldAccessorTable internalGetFieldAccessorTable()
			{
				return SDKMessage.internal_static_dts_CloseChannelConnReq_fieldAccessorTable.ensureFieldAccessorsInitialized(SDKMessage.CloseChannelConnReq.class, SDKMessage.CloseChannelConnReq.Builder.class);
			}

			private Builder()
			{
				maybeForceBuilderInitialization();
			}

			private Builder(GeneratedMessage.BuilderParent parent)
			{
				super(parent);
				maybeForceBuilderInitialization();
			}

			private void maybeForceBuilderInitialization()
			{
				if (CloseChannelConnReq.alwaysUseFieldBuilders)
					getComReqFieldBuilder();
			}

			private static Builder create()
			{
				return new Builder();
			}

			/**
			 * Resets com_req in whichever storage is active, then drops its has-bit.
			 */
			public Builder clear()
			{
				super.clear();
				if (this.comReqBuilder_ == null)
					this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
				else {
					this.comReqBuilder_.clear();
				}
				// -2 is ~0x1, the only bit this builder uses.
				this.bitField0_ &= -2;
				return this;
			}

			public Builder clone()
			{
				return create().mergeFrom(buildPartial()); }

			public Descriptors.Descriptor getDescriptorForType() {
				return SDKMessage.internal_static_dts_CloseChannelConnReq_descriptor; }

			public SDKMessage.CloseChannelConnReq getDefaultInstanceForType() {
				return SDKMessage.CloseChannelConnReq.getDefaultInstance(); }

			public SDKMessage.CloseChannelConnReq build() {
				SDKMessage.CloseChannelConnReq result = buildPartial();
				if (!(result.isInitialized())) {
					throw newUninitializedMessageException(result);
				}
				return result; }

				/**
				 * Produces the nested value from the field builder when one is active; otherwise
				 * it shares the stored message.
				 */
				public SDKMessage.CloseChannelConnReq buildPartial() {
					SDKMessage.CloseChannelConnReq result = new SDKMessage.CloseChannelConnReq(this);
					int from_bitField0_ = this.bitField0_;
					int to_bitField0_ = 0;
					if ((from_bitField0_ & 0x1) == 1) {
						to_bitField0_ |= 1;
					}
					if (this.comReqBuilder_ == null)
						result.comReq_ = this.comReq_;
					else {
						result.comReq_ = this.comReqBuilder_.build();
					}
					result.bitField0_ = to_bitField0_;
					onBuilt();
					return result; }

					public Builder mergeFrom(Message other) {
						if (other instanceof SDKMessage.CloseChannelConnReq) {
							return mergeFrom((SDKMessage.CloseChannelConnReq)other);
						}
						super.mergeFrom(other);
						return this; }

						/**
						 * Only the nested header and unknown fields can differ, so merging reduces
						 * to mergeComReq.
						 */
						public Builder mergeFrom(SDKMessage.CloseChannelConnReq other) {
							if (other == SDKMessage.CloseChannelConnReq.getDefaultInstance())
								return this;
							if (other.hasComReq()) {
								mergeComReq(other.getComReq());
							}
							mergeUnknownFields(other.getUnknownFields());
							return this; }

							/**
							 * Not memoized. com_req must be set and complete for build() to
							 * succeed.
							 */
							public final boolean isInitialized() {
								if (!(hasComReq())) {
									return false;
								}
								if (!(getComReq().isInitialized())) {
									return false;
								}
								return true; }

								public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
										throws IOException
								{
									SDKMessage.CloseChannelConnReq parsedMessage = null;
									try {
										parsedMessage = SDKMessage.CloseChannelConnReq.PARSER.parsePartialFrom(input, extensionRegistry);
									}
									catch (InvalidProtocolBufferException e) {
										parsedMessage = (SDKMessage.CloseChannelConnReq)e.getUnfinishedMessage();
										throw e;
									} finally {
										if (parsedMessage != null)
											mergeFrom(parsedMessage); 
									}return this; 
								}

								private SDKMessage.CommonReq comReq_ = SDKMessage.CommonReq.getDefaultInstance();
								private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> comReqBuilder_;

								public boolean hasComReq() { return ((this.bitField0_ & 0x1) == 1); }

								public SDKMessage.CommonReq getComReq() {
									if (this.comReqBuilder_ == null) {
										return this.comReq_;
									}
									return this.comReqBuilder_.getMessage(); }

									public Builder setComReq(SDKMessage.CommonReq value) {
										if (this.comReqBuilder_ == null) {
											if (value == null) {
												throw new NullPointerException();
											}

											this.comReq_ = value;
											onChanged();
										} else {
											this.comReqBuilder_.setMessage(value);
										}
										this.bitField0_ |= 1;
										return this; }

										/**
										 * build() throws before anything is stored, so a failed
										 * call leaves this builder unchanged.
										 */
										public Builder setComReq(SDKMessage.CommonReq.Builder builderForValue) {
											if (this.comReqBuilder_ == null) {
												this.comReq_ = builderForValue.build();
												onChanged();
											} else {
												this.comReqBuilder_.setMessage(builderForValue.build());
											}
											this.bitField0_ |= 1;
											return this; }

											/**
											 * Replaces com_req while it is unset or the default
											 * instance, and merges field by field otherwise. With
											 * a field builder, the nested builder does the merge.
											 */
											public Builder mergeComReq(SDKMessage.CommonReq value) {
												if (this.comReqBuilder_ == null) {
													if (((this.bitField0_ & 0x1) != 1) || (this.comReq_ == SDKMessage.CommonReq.getDefaultInstance()))
													{
														this.comReq_ = value;
													}
													else this.comReq_ = SDKMessage.CommonReq.newBuilder(this.comReq_).mergeFrom(value).buildPartial();

													onChanged();
												} else {
													this.comReqBuilder_.mergeFrom(value);
												}
												this.bitField0_ |= 1;
												return this; }

												public Builder clearComReq()
												{
													if (this.comReqBuilder_ == null) {
														this.comReq_ = SDKMessage.CommonReq.getDefaultInstance();
														onChanged();
													} else {
														this.comReqBuilder_.clear();
													}
													this.bitField0_ &= -2;
													return this; }

													/**
													 * Sets bit 0x1 before returning the nested builder,
													 * so build() then requires the nested builder's four
													 * fields.
													 */
													public SDKMessage.CommonReq.Builder getComReqBuilder() {
														this.bitField0_ |= 1;
														onChanged();
														return getComReqFieldBuilder().getBuilder(); }

														public SDKMessage.CommonReqOrBuilder getComReqOrBuilder() {
															if (this.comReqBuilder_ != null) {
																return this.comReqBuilder_.getMessageOrBuilder();
															}
															return this.comReq_; }

															private SingleFieldBuilder<SDKMessage.CommonReq, SDKMessage.CommonReq.Builder, SDKMessage.CommonReqOrBuilder> getComReqFieldBuilder()
															{
																if (this.comReqBuilder_ == null) {
																	this.comReqBuilder_ = new SingleFieldBuilder(getComReq(), getParentForChildren(), isClean());

																	this.comReq_ = null;
																}
																return this.comReqBuilder_; }
}
	}

	/**
	 * Read-only view of CloseChannelConnReq, shared by the message and its Builder.
	 */
	public interface CloseChannelConnReqOrBuilder extends MessageOrBuilder
	{
		/**
		 * True once com_req was parsed or set, even when the header inside it is incomplete.
		 */
		boolean hasComReq();

		SDKMessage.CommonReq getComReq();

		SDKMessage.CommonReqOrBuilder getComReqOrBuilder();
	}

	/**
	 * Read-only view of ReportChannelSDKInfoReq, shared by the message and its Builder.
	 */
	public interface ReportChannelSDKInfoReqOrBuilder extends MessageOrBuilder
	{
		/**
		 * True once com_req was parsed or set. The completeness of the header is checked
		 * separately by isInitialized.
		 */
		boolean hasComReq();

		SDKMessage.CommonReq getComReq();

		SDKMessage.CommonReqOrBuilder getComReqOrBuilder();

		boolean hasSdkInfo();

		String getSdkInfo();

		ByteString getSdkInfoBytes();
	}

	/**
	 * Read-only view of CommonResp, shared by the message and its Builder.
	 */
	public interface CommonRespOrBuilder extends MessageOrBuilder
	{
		/**
		 * Presence of retcode, which getRetcode alone cannot show because it returns 0 when unset.
		 */
		boolean hasRetcode();

		int getRetcode();

		boolean hasErrmsg();

		String getErrmsg();

		ByteString getErrmsgBytes();
	}

	/**
	 * Read-only view of AckConsumedReq, shared by the message and its Builder.
	 */
	public interface AckConsumedReqOrBuilder extends MessageOrBuilder
	{
		/**
		 * Presence of com_req. Its four fields are checked separately by isInitialized.
		 */
		boolean hasComReq();

		SDKMessage.CommonReq getComReq();

		SDKMessage.CommonReqOrBuilder getComReqOrBuilder();

		boolean hasCheckpoint();

		String getCheckpoint();

		ByteString getCheckpointBytes();

		boolean hasGtid();

		String getGtid();

		ByteString getGtidBytes();

		boolean hasHeartbeat();

		int getHeartbeat();

		boolean hasTimestamp();

		int getTimestamp();
	}

	/**
	 * Read-only view of GetMessageReq, shared by the message and its Builder.
	 */
	public interface GetMessageReqOrBuilder extends MessageOrBuilder
	{
		/**
		 * Presence of com_req. isInitialized additionally requires the header's four fields.
		 */
		boolean hasComReq();

		SDKMessage.CommonReq getComReq();

		SDKMessage.CommonReqOrBuilder getComReqOrBuilder();

		boolean hasCheckpoint();

		String getCheckpoint();

		ByteString getCheckpointBytes();

		boolean hasCount();

		int getCount();

		boolean hasTrunckIndex();

		int getTrunckIndex();

		boolean hasTrunckSize();

		int getTrunckSize();
	}

	/**
	 * Assigned once in the static block. CommonReq and its Builder read it through getDescriptor
	 * and getDescriptorForType.
	 */
	private static final Descriptors.Descriptor internal_static_dts_CommonReq_descriptor;
	/**
	 * Not final, but assigned only in the static block. ensureFieldAccessorsInitialized binds its
	 * methods lazily on the first reflective use.
	 */
	private static GeneratedMessage.FieldAccessorTable internal_static_dts_CommonReq_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_dts_CheckAccessReq_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_dts_CheckAccessReq_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_dts_GetMessageReq_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_dts_GetMessageReq_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_dts_AckConsumedReq_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_dts_AckConsumedReq_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_dts_CommonResp_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_dts_CommonResp_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_dts_ReportChannelSDKInfoReq_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_dts_ReportChannelSDKInfoReq_fieldAccessorTable;
	private static final Descriptors.Descriptor internal_static_dts_CloseChannelConnReq_descriptor;
	private static GeneratedMessage.FieldAccessorTable internal_static_dts_CloseChannelConnReq_fieldAccessorTable;
	/**
	 * Not final, since it is assigned from inside the assigner callback rather than directly in
	 * the static block.
	 */
	private static Descriptors.FileDescriptor descriptor;

	/**
	 * Never instantiated; all members are static.
	 */
	private SDKMessage()
	{
	}

	/**
	 * The definition declares no extensions, so there is nothing to register.
	 */
	public static void registerAllExtensions(ExtensionRegistry registry)
	{
	}

	/**
	 * Set by the assigner in the static block below, before any message descriptor is looked up.
	 */
	public static Descriptors.FileDescriptor getDescriptor()
	{
		return descriptor;
	}

	/**
	 * Builds the file descriptor from the serialized definition, then looks up each message
	 * descriptor by its position. Indices 0 to 6 must follow the order in which the messages
	 * appear in that data. Reordering either side attaches the wrong descriptor and field accessor
	 * table to a class.
	 */
	static
	{
		// Binary definition of all seven messages. The get(n) indices and the name arrays below
		// rely on the message order and field order it contains, so any change here must be
		// matched in those lookups.
		String[] descriptorData = { "\n\020SDKMessage.proto\022\003dts\"S\n\tCommonReq\022\022\n\naccess_key\030\001 \002(\t\022\016\n\006secret\030\002 \002(\t\022\022\n\nchannel_id\030\003 \002(\t\022\016\n\006sdk_id\030\004 \002(\t\"1\n\016CheckAccessReq\022\037\n\007com_req\030\001 \002(\0132\016.dts.CommonReq\"~\n\rGetMessageReq\022\037\n\007com_req\030\001 \002(\0132\016.dts.CommonReq\022\022\n\ncheckpoint\030\002 \001(\t\022\r\n\005count\030\003 \001(\005\022\024\n\ftrunck_index\030\004 \001(\005\022\023\n\013trunck_size\030\005 \001(\005\"y\n\016AckConsumedReq\022\037\n\007com_req\030\001 \002(\0132\016.dts.CommonReq\022\022\n\ncheckpoint\030\002 \001(\t\022\f\n\004gtid\030\003 \001(\t\022\021\n\theartbeat\030\004 \001(\005\022\021\n\ttimestamp\030\005 \001(\005\"-\n\nCommonResp\022\017\n\007retcode\030\001 \002(\005\022\016\n\006errmsg\030\002 \002(\t\"L\n\027ReportChannelSDKInfoReq\022\037\n\007com_req\030\001 \002(\0132\016.dts.CommonReq\022\020\n\bsdk_info\030\002 \002(\t\"6\n\023CloseChannelConnReq\022\037\n\007com_req\030\001 \002(\0132\016.dts.CommonReqB \n\022com.qcloud.dts.rawB\nSDKMessage" };

		// The callback receives the finished file descriptor. Storing it lets getDescriptor serve
		// the lookups that follow.
		Descriptors.FileDescriptor.InternalDescriptorAssigner assigner =
				new Descriptors.FileDescriptor.InternalDescriptorAssigner()
		{
			// Invoked once the descriptor is built. Returning null means no extension registry has
			// to be filled in afterwards.
			public ExtensionRegistry assignDescriptors(Descriptors.FileDescriptor root)
			{
				SDKMessage.descriptor = root;
				return null;
			}
		};
		// No dependency descriptors are passed, so every type a field refers to, such as the
		// CommonReq inside com_req, has to be defined in this same data.
		Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(descriptorData, new Descriptors.FileDescriptor[0], assigner);

		// Must come after internalBuildGeneratedFileFrom, because getDescriptor returns null until
		// the assigner has run.
		internal_static_dts_CommonReq_descriptor = getDescriptor().getMessageTypes().get(0);

		// Names are listed in field-number order and must match the accessor methods (AccessKey
		// for hasAccessKey, getAccessKey, setAccessKey and so on), because the reflection table
		// finds those methods by name.
		internal_static_dts_CommonReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dts_CommonReq_descriptor, new String[] { "AccessKey", "Secret", "ChannelId", "SdkId" });

		// The second message type, paired with CheckAccessReq.
		internal_static_dts_CheckAccessReq_descriptor = getDescriptor().getMessageTypes().get(1);

		// One name, ComReq, so reflection finds hasComReq, getComReq and the matching builder
		// methods.
		internal_static_dts_CheckAccessReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dts_CheckAccessReq_descriptor, new String[] { "ComReq" });

		// The third message type, paired with GetMessageReq.
		internal_static_dts_GetMessageReq_descriptor = getDescriptor().getMessageTypes().get(2);

		// Same rule as above: five names in field-number order, matching the hasX, getX and setX
		// methods of GetMessageReq and its Builder.
		internal_static_dts_GetMessageReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dts_GetMessageReq_descriptor, new String[] { "ComReq", "Checkpoint", "Count", "TrunckIndex", "TrunckSize" });

		// The fourth message type, paired with AckConsumedReq.
		internal_static_dts_AckConsumedReq_descriptor = getDescriptor().getMessageTypes().get(3);

		// Five names in field-number order, matching the AckConsumedReq accessors from ComReq to
		// Timestamp.
		internal_static_dts_AckConsumedReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dts_AckConsumedReq_descriptor, new String[] { "ComReq", "Checkpoint", "Gtid", "Heartbeat", "Timestamp" });

		// The fifth message type, paired with CommonResp.
		internal_static_dts_CommonResp_descriptor = getDescriptor().getMessageTypes().get(4);

		// Retcode and Errmsg in field-number order, matching the CommonResp getters and the
		// builder setters.
		internal_static_dts_CommonResp_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dts_CommonResp_descriptor, new String[] { "Retcode", "Errmsg" });

		// The sixth message type, paired with ReportChannelSDKInfoReq.
		internal_static_dts_ReportChannelSDKInfoReq_descriptor = getDescriptor().getMessageTypes().get(5);

		// ComReq and SdkInfo, matching the hasX and getX methods of ReportChannelSDKInfoReq and
		// its Builder.
		internal_static_dts_ReportChannelSDKInfoReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dts_ReportChannelSDKInfoReq_descriptor, new String[] { "ComReq", "SdkInfo" });

		// The seventh and last message type, paired with CloseChannelConnReq.
		internal_static_dts_CloseChannelConnReq_descriptor = getDescriptor().getMessageTypes().get(6);

		// One name, ComReq, for the only field of CloseChannelConnReq.
		internal_static_dts_CloseChannelConnReq_fieldAccessorTable = new GeneratedMessage.FieldAccessorTable(internal_static_dts_CloseChannelConnReq_descriptor, new String[] { "ComReq" });
	}
}
