package unnamed;

/** One step of the bitsliced rounds over a shared CipherState. */
interface BlockProcessor {
    void process(byte[] in, byte[] out);
}
