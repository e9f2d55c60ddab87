/*
 * Parses and writes the H.264 decoder configuration record: four header bytes, two packed bytes,
 * the length-prefixed sequence and picture parameter sets, and, for high profiles, chroma,
 * bit-depth and SPS extension data. The ByteBuffer constructor reads from the buffer's position,
 * while the no-arg one leaves defaults for callers to fill. write emits the same layout, and
 * getSize counts its bytes so buffers can be sized ahead.
 */
package media.avc;

import binary.BufferReader;
import binary.BufferWriter;
import bits.BitReader;
import bits.BitWriter;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class AvcDecoderConfigurationRecord {
    public int configurationVersion;
    public int avcProfileIndication;
    public int profileCompatibility;
    public int avcLevelIndication;
    /**
     * The NAL length prefix is lengthSizeMinusOne + 1 bytes, so a stored 3 means four-byte
     * prefixes.
     */
    public int lengthSizeMinusOne;

    /**
     * This stays true after parsing unless fewer than 4 bytes followed the picture parameter sets.
     * write and getSize use it, together with the profile, to decide on the extension block.
     */
    public boolean hasExtensions = true;

    /**
     * After parsing a record without the extension block, these three hold -1. The defaults apply
     * only to the no-arg constructor.
     */
    public int chromaFormat = 1;
    public int bitDepthLumaMinus8 = 0;
    public int bitDepthChromaMinus8 = 0;

    public List<byte[]> sequenceParameterSets = new ArrayList<byte[]>();
    public List<byte[]> pictureParameterSets = new ArrayList<byte[]>();
    public List<byte[]> sequenceParameterSetExtensions = new ArrayList<byte[]>();


    /**
     * Reserved bits are kept as read so write reproduces them. The defaults 63, 7 and 31 set every
     * bit of their 6-, 3- and 5-bit fields.
     */
    public int lengthSizeMinusOnePaddingBits=63;
    public int numOfSequenceParameterSetsPaddingBits=7;
    public int chromaFormatPaddingBits=31;
    public int bitDepthLumaPaddingBits=31;
    public int bitDepthChromaPaddingBits=31;

    public AvcDecoderConfigurationRecord(ByteBuffer buffer) {
        configurationVersion = BufferReader.readUInt8(buffer);
        avcProfileIndication = BufferReader.readUInt8(buffer);
        profileCompatibility = BufferReader.readUInt8(buffer);
        avcLevelIndication = BufferReader.readUInt8(buffer);
        // The 6+2 and 3+5 bit fields fill exactly two bytes, so byte reads can resume right after
        // them.
        BitReader bitstream = new BitReader(buffer);
        lengthSizeMinusOnePaddingBits = bitstream.readBits(6);
        lengthSizeMinusOne = bitstream.readBits(2);
        numOfSequenceParameterSetsPaddingBits = bitstream.readBits(3);
        // This is a 5-bit count, so there are at most 31 sequence parameter sets.
        int numberOfSequenceParameterSets = bitstream.readBits(5);
        for (int i = 0; i < numberOfSequenceParameterSets; i++) {
            // Each set is a 16-bit length followed by that many bytes. ByteBuffer.get throws
            // BufferUnderflowException if fewer remain.
            byte[] sequenceParameterSetNALUnit = new byte[BufferReader.readUInt16(buffer)];
            buffer.get(sequenceParameterSetNALUnit);
            sequenceParameterSets.add(sequenceParameterSetNALUnit);
        }
        long numberOfPictureParameterSets = BufferReader.readUInt8(buffer);
        for (int i = 0; i < numberOfPictureParameterSets; i++) {
            byte[] pictureParameterSetNALUnit = new byte[BufferReader.readUInt16(buffer)];
            buffer.get(pictureParameterSetNALUnit);
            pictureParameterSets.add(pictureParameterSetNALUnit);
        }

        // The block needs three packed bytes plus a count byte, so a shorter tail counts as no
        // block.
        if (buffer.remaining() < 4) {
            hasExtensions = false;
        }
        // Only the high profiles carry chroma format, bit depth and SPS extension data
        if (hasExtensions && (avcProfileIndication == 100 || avcProfileIndication == 110 || avcProfileIndication == 122 || avcProfileIndication == 144)) {
            bitstream = new BitReader(buffer);
            chromaFormatPaddingBits = bitstream.readBits(6);
            chromaFormat = bitstream.readBits(2);
            bitDepthLumaPaddingBits = bitstream.readBits(5);
            bitDepthLumaMinus8 = bitstream.readBits(3);
            bitDepthChromaPaddingBits = bitstream.readBits(5);
            bitDepthChromaMinus8 = bitstream.readBits(3);
            long numOfSequenceParameterSetExt = BufferReader.readUInt8(buffer);
            for (int i = 0; i < numOfSequenceParameterSetExt; i++) {
                byte[] sequenceParameterSetExtNALUnit = new byte[BufferReader.readUInt16(buffer)];
                buffer.get(sequenceParameterSetExtNALUnit);
                sequenceParameterSetExtensions.add(sequenceParameterSetExtNALUnit);
            }
        } else {
            // Without the block, -1 marks these fields absent rather than leaving the 8-bit, 4:2:0
            // defaults.
            chromaFormat = -1;
            bitDepthLumaMinus8 = -1;
            bitDepthChromaMinus8 = -1;
        }

    }

    public AvcDecoderConfigurationRecord() {
    }

    /**
     * The caller must leave at least getSize() bytes of room, or ByteBuffer.put throws
     * BufferOverflowException.
     */
    public void write(ByteBuffer buffer) {
        BufferWriter.writeUInt8(buffer, configurationVersion);
        BufferWriter.writeUInt8(buffer, avcProfileIndication);
        BufferWriter.writeUInt8(buffer, profileCompatibility);
        BufferWriter.writeUInt8(buffer, avcLevelIndication);
        BitWriter bw = new BitWriter(buffer);
        bw.writeBits(lengthSizeMinusOnePaddingBits, 6); //reserved
        bw.writeBits(lengthSizeMinusOne, 2);
        bw.writeBits(numOfSequenceParameterSetsPaddingBits, 3); //reserved
        // Only 5 bits hold the count, so keep at most 31 sets. The PPS count below is one byte,
        // allowing up to 255.
        bw.writeBits(sequenceParameterSets.size(), 5);

        for (byte[] sequenceParameterSetNALUnit : sequenceParameterSets) {
            BufferWriter.writeUInt16(buffer, sequenceParameterSetNALUnit.length);
            buffer.put(sequenceParameterSetNALUnit);
        }

        BufferWriter.writeUInt8(buffer, pictureParameterSets.size());
        for (byte[] pictureParameterSetNALUnit : pictureParameterSets) {
            BufferWriter.writeUInt16(buffer, pictureParameterSetNALUnit.length);
            buffer.put(pictureParameterSetNALUnit);
        }

        // This matches the parser's test. Setting a high profile on a record parsed without
        // extensions would write the -1 markers, so fill real values first.
        if (hasExtensions) {
            if (avcProfileIndication == 100 || avcProfileIndication == 110 || avcProfileIndication == 122 || avcProfileIndication == 144) {
                bw = new BitWriter(buffer);
                bw.writeBits(chromaFormatPaddingBits, 6);
                bw.writeBits(chromaFormat, 2);
                bw.writeBits(bitDepthLumaPaddingBits, 5);
                bw.writeBits(bitDepthLumaMinus8, 3);
                bw.writeBits(bitDepthChromaPaddingBits, 5);
                bw.writeBits(bitDepthChromaMinus8, 3);

                BufferWriter.writeUInt8(buffer, sequenceParameterSetExtensions.size());
                for (byte[] sequenceParameterSetExtNALUnit : sequenceParameterSetExtensions) {
                    BufferWriter.writeUInt16(buffer, sequenceParameterSetExtNALUnit.length);
                    buffer.put(sequenceParameterSetExtNALUnit);
                }
            }
        }
    }

    /**
     * The count starts at 6 for the header and packed bytes, adds 2 plus the payload per set, 1
     * for the PPS count and 4 for the extension header. One 20-byte SPS and one 4-byte PPS at
     * profile 66 give 6 + 22 + 1 + 6 = 35, or 39 at profile 100 with extensions.
     */
    public long getSize() {
        long size = 6;
        for (byte[] sequenceParameterSetNALUnit : sequenceParameterSets) {
            size += 2;
            size += sequenceParameterSetNALUnit.length;
        }
        size += 1;
        for (byte[] pictureParameterSetNALUnit : pictureParameterSets) {
            size += 2;
            size += pictureParameterSetNALUnit.length;
        }

        if (hasExtensions) {
            if (avcProfileIndication == 100 || avcProfileIndication == 110 || avcProfileIndication == 122 || avcProfileIndication == 144) {
                size += 4;
                for (byte[] sequenceParameterSetExtNALUnit : sequenceParameterSetExtensions) {
                    size += 2;
                    size += sequenceParameterSetExtNALUnit.length;
                }
            }
        }
        return size;
    }


    @Override
    public String toString() {
        return "AvcDecoderConfigurationRecord{" +
                "configurationVersion=" + configurationVersion +
                ", avcProfileIndication=" + avcProfileIndication +
                ", profileCompatibility=" + profileCompatibility +
                ", avcLevelIndication=" + avcLevelIndication +
                ", lengthSizeMinusOne=" + lengthSizeMinusOne +
                ", hasExts=" + hasExtensions +
                ", chromaFormat=" + chromaFormat +
                ", bitDepthLumaMinus8=" + bitDepthLumaMinus8 +
                ", bitDepthChromaMinus8=" + bitDepthChromaMinus8 +
                ", lengthSizeMinusOnePaddingBits=" + lengthSizeMinusOnePaddingBits +
                ", numberOfSequenceParameterSetsPaddingBits=" + numOfSequenceParameterSetsPaddingBits +
                ", chromaFormatPaddingBits=" + chromaFormatPaddingBits +
                ", bitDepthLumaMinus8PaddingBits=" + bitDepthLumaPaddingBits +
                ", bitDepthChromaMinus8PaddingBits=" + bitDepthChromaPaddingBits +
                '}';
    }
}
