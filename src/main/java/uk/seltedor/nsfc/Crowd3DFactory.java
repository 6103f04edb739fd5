package uk.seltedor.nsfc;

class Crowd3DFactory extends SceneFactory {
    public Crowd3DFactory() {

    }

    // methods

    public final Crowd3DFactory init() {
        super.init();
        return this;
    }

    @Override
    public final int parse(String tag) {
        Phrase pth = Phrase.parseFromBuffer(null);
        Phrase tuple = pth.popTupleContents();

        GelCrowd3D gel = GelCrowd3D.instAllocate();
        SceneFactory.appendToScreen(gel);

        String model = tuple.popString(Empty.emptyString);
        // One CrowdBuffer is shared per model name. The first parse creates and registers it, and
        // later gels using the same model reuse it.
        CrowdBuffer buf = CrowdBuffer.get(model);
        if (buf == null) {
            buf = new CrowdBuffer().init();
            CrowdBuffer.map.set5(model, buf);
        }
        buf.model = AnimModel.mapGet(model);
        gel.modelRef = model;

        gel.texture = tuple.popImage(null);
        gel.seatSpacing = tuple.popFloat(0.0f);
        gel.rowSpacing = tuple.popFloat(0.0f);
        gel.rowHeight = tuple.popFloat(0.0f);

        // Every value left in the tuple after the fixed fields is one row of the seat pattern.
        gel.crowdPattern = StdLang.stringArray(tuple.count());
        TextBuilder buf2 = TextBuilders.globalStringBuilder();
        int sample = 0;
        int sampleStep = 0;

        // Integer division needs 1 to 20 rows. Zero rows divides by zero. Above 20 the step is 0
        // and the modulo below divides by zero.
        sampleStep = 20 / StdLang.length(gel.crowdPattern);
        int row = 0;
        while (row < StdLang.length(gel.crowdPattern)) {
            buf2.length(0);
            // Each seat letter is 60 + row*step + rand % (4*step), clamped to 'A'..'Z'. With 4
            // rows the step is 5, so row 2 gives 70..89, that is 'F'..'Y'. Spaces are copied
            // through as gaps.
            sample = 60;
            sample += row * sampleStep;
            String seat = tuple.popString(Empty.emptyString);
            int c = 0;
            for (c = 0; c < seat.length(); c++) {
                if (seat.charAt(c) == ' ') {
                    buf2.appendChar(' ');
                } else {
                    buf2.appendChar(Math2.clamp((sample + ((RandomUtil.rndPosInt() % (sampleStep << 2)))), 'A', 'Z'));
                }
            }
            gel.crowdPattern[row] = buf2.toText();
            row++;
        }

        return 0;
    }
}
